/*
 * Declares the non-master block of the crafter multiblock; beyond the XZ slave base, its only job
 * is to give each placed block a CrafterSlaveTileEntity, which the master later marks as an input
 * with an index.
 */
package com.evravan.nightmarecraft.blocks.multiblock.crafter;

import com.evravan.nightmarecraft.blocks.multiblock.base.XZ.SlaveXZBlockBase;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterSlaveTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.world.IBlockReader;

public class CrafterSlaveBlock extends SlaveXZBlockBase {

	public CrafterSlaveBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new CrafterSlaveTileEntity();
	}
}
