package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.TrollChestTileEntity;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.ChestBlock;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;

/**
 * A chest that looks full of notherite but gives nothing out and vanishes after a minute. All of
 * that is done by its TrollChestTileEntity; the block only makes sure that tile entity is the one
 * created, and is drawn with the vanilla chest renderer.
 */
public class TrollChestBlock extends ChestBlock {

	public TrollChestBlock(AbstractBlock.Properties properties, Supplier<TileEntityType<? extends ChestTileEntity>> tileEntityTypeSupplier) {
		super(properties, tileEntityTypeSupplier);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new TrollChestTileEntity();
	}
}
