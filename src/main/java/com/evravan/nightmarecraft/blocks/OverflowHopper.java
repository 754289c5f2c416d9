/*
 * A rotatable block with no drawn model, whose behaviour sits in OverflowHopperTileEntity.
 * Placement sets FACING straight from the context's horizontal direction. The collision box is
 * inset by 0.01 on every side. When the block is replaced by a different block on the server, the
 * entity's contents are dropped before the superclass runs.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.OverflowHopperTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class OverflowHopper extends RotatableBlock {
    public OverflowHopper() {
        // All properties are copied from Blocks.field_150438_bZ.
        super(AbstractBlock.Properties.func_200950_a(Blocks.field_150438_bZ));
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new OverflowHopperTileEntity();
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // With the INVISIBLE render type the block's own model is never drawn.
        return BlockRenderType.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The box spans 0.01 to 0.99 on each axis, so it is 0.98 blocks wide and clear of every
        // face by 0.01.
        return VoxelShapes.func_197873_a(0.01, 0.01, 0.01, 0.99, 0.99, 0.99);
    }

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only on the server and only when the block itself changes. A state change
        // on the same block, such as a new FACING, keeps the inventory. The entity at pos is cast
        // to IInventory.
        if(!worldIn.func_201670_d() && state.func_177230_c() != newState.func_177230_c()) {
            InventoryHelper.func_180175_a(worldIn, pos, (IInventory) worldIn.func_175625_s(pos));
        }

        // The superclass runs after the drop, so the entity is still in place when its contents
        // are read.
        super.func_196243_a(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Adds a gray translated line keyed on "description" and the registry name before the
        // superclass's tooltip lines.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));

        super.func_190948_a(stack, worldIn, tooltip, flagIn);
    }
}
