/*
 * Crafter block whose placed instances get a CrafterInputTileEntity; the rest of its behaviour
 * comes from CrafterBaseBlock.
 */
package com.evravan.nightmarecraft.blocks.crafterold;

import com.evravan.nightmarecraft.tileentities.crafterold.CrafterInputTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class CrafterInputBlock extends CrafterBaseBlock {

	public CrafterInputBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new CrafterInputTileEntity();
	}

}
