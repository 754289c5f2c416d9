/*
 * Abstract base for the controlling block of a multiblock structure; subclasses decide whether the
 * structure fits, build it, tear it down and supply a MultiBlockTileEntity. On the server, when
 * the block is replaced by a different block and its tile is a MultiBlockTileEntity, onDestroy
 * runs before the base replacement logic, so subclasses do their teardown there while the tile
 * still exists.
 */
package com.evravan.nightmarecraft.blocks.multiblock;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public abstract class MasterBlock extends RotatableBlock
{
	public MasterBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	public abstract boolean canBePlaced(World world, Direction direction, BlockPos pos);

	public abstract void placeMultiBlock(World world, BlockState state, BlockPos pos);

	public abstract void onDestroy(World world, BlockState state, BlockPos pos);

	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
	{
		if (!worldIn.func_201670_d())
		{
			TileEntity tile = worldIn.func_175625_s(pos);

			// Comparing blocks keeps state changes within this block, such as a new facing, from
			// tearing the structure down.
			if (tile instanceof MultiBlockTileEntity && state.func_177230_c() != newState.func_177230_c())
			{
				this.onDestroy(worldIn, state, pos);
			}

		}
		super.func_196243_a(state, worldIn, pos, newState, isMoving);
	}

	@Override
	public abstract MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world);
}
