/*
 * Defines the slave half of the sorter. It carries a horizontal_facing property with the same name
 * as the master's and creates a SorterSlaveTileEntity. Clicking a linked slave turns that property
 * one step on both blocks, while an unlinked slave leaves the click to the base class.
 */
package com.evravan.nightmarecraft.blocks.multiblock.sorter;

import com.evravan.nightmarecraft.blocks.multiblock.base.XYZ.SlaveXYZBlockBase;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterSlaveTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SorterSlaveBlock extends SlaveXYZBlockBase {

	/**
	 * Declared with the same name and the same six values as the master's property; placement
	 * copies the master's value onto it.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.func_196962_a("horizontal_facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);

	public SorterSlaveBlock(AbstractBlock.Properties properties) {
		super(properties);
		// Both facings start at NORTH until the master's placement sets them.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(HORIZONTAL_FACING, Direction.NORTH));
	}

	@Override
	public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new SorterSlaveTileEntity();
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(HORIZONTAL_FACING);
		super.func_206840_a(builder);
	}

	@SuppressWarnings("deprecation")
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		MultiBlockTileEntity tile = getTileEntity(worldIn, pos);
		// Only a tile that knows its master rotates; with no tile or no master, the base class
		// handles the click.
		if (tile != null && tile.hasMaster()) {
			BlockPos master = tile.getMaster();
			
			// Rotate the master and this slave together
			worldIn.func_175656_a(master, worldIn.func_180495_p(master).func_206870_a(HORIZONTAL_FACING, state.func_177229_b(HORIZONTAL_FACING).func_176746_e()));
			// Both blocks take the slave's current value turned once by func_176746_e. Repeated
			// clicks therefore step both through the same sequence, and any earlier mismatch
			// between them is overwritten.
			worldIn.func_175656_a(pos, state.func_206870_a(HORIZONTAL_FACING, state.func_177229_b(HORIZONTAL_FACING).func_176746_e()));
			
			return ActionResultType.SUCCESS;
		}
		
		return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
	}

}
