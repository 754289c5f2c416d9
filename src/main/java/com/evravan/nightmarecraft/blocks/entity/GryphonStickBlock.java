/*
 * Declares a thin post-shaped block whose look comes from its tile entity rather than a block
 * model. It always creates a GryphonStickTileEntity and returns one fixed narrow shape for its
 * outline. It also adds a gray description line to its item tooltip.
 */
package com.evravan.nightmarecraft.blocks.entity;

import com.evravan.nightmarecraft.tileentities.GryphonStickTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;

public class GryphonStickBlock extends Block {
    /**
     * Coordinates are in sixteenths of a block: 6 to 9 on x and z makes a post 3/16 wide, running
     * the full height from 0 to 16. The shape is built once and shared by every state.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(6.0D, 0.0D, 6.0D, 9.0D, 16.0D, 9.0D);

    public GryphonStickBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new GryphonStickTileEntity();
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // With ENTITYBLOCK_ANIMATED no block model is drawn, so drawing is left to whatever
        // renderer is bound to the tile entity type.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The key comes from "description" plus the registry name, and the line goes in before the
        // lines super adds.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
    }

}
