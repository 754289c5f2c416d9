package com.evravan.nightmarecraft.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Small mushroom plant. It stands on the ground like any bush and has no item of its own (the
 * shroom block items place it). The outline is given per instance, in the block's own cell.
 */
public class ShroomBlock extends BushBlock {
	private final VoxelShape shape;

	public ShroomBlock(AbstractBlock.Properties properties, VoxelShape shape) {
		super(properties);
		this.shape = shape;
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return this.shape;
	}
}
