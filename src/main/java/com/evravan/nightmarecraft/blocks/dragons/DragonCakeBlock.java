/*
 * Declares a block that renders with its normal model, always carries a DragonCakeTileEntity, and
 * adds one gray description line to its item tooltip.
 */
package com.evravan.nightmarecraft.blocks.dragons;

import com.evravan.nightmarecraft.blocks.dragons.tileentity.DragonCakeTileEntity;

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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;

public class DragonCakeBlock extends Block {
    public DragonCakeBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Returning true for every state makes the game call createTileEntity below, so each
        // placed block gets its own DragonCakeTileEntity.
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new DragonCakeTileEntity();
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The translation key is built from "description" and the registry name, so each block
        // using this class needs its own language entry. The gray line is added before the lines
        // that super appends.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
    }
}
