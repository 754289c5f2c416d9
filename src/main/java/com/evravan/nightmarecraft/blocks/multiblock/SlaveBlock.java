/*
 * Abstract base for the secondary blocks of a multiblock, each linked to a master position through
 * its MultiBlockTileEntity. While linked, server-side right-clicks are forwarded to the master
 * block, pick-block yields the master's block, replacement is passed on to the master's state, and
 * the selection shape is the master's shape shifted into this block's coordinates. Unlinked slaves
 * fall back to base behaviour or to an empty shape.
 */
package com.evravan.nightmarecraft.blocks.multiblock;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public abstract class SlaveBlock extends RotatableBlock {
	public SlaveBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public abstract MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world);

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		// On the client the call goes straight to super, so forwarding only happens on the server.
		if (!worldIn.func_201670_d()) {
			MultiBlockTileEntity tile = this.getTileEntity(worldIn, pos);

			if (tile != null && tile.hasMaster()) {
				BlockPos master = tile.getMaster();

				// The master's own state and position are passed, so its activation handler runs
				// as if the master were clicked; the hit result is still the one from the slave.
				return worldIn.func_180495_p(master).func_177230_c().func_225533_a_(worldIn.func_180495_p(master), worldIn, master, player, handIn, hit);
			}
		}

		return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof MultiBlockTileEntity) {
			MultiBlockTileEntity multiBlockTile = (MultiBlockTileEntity) tile;

			if (multiBlockTile.hasMaster()) {
				// The item comes from whatever block currently sits at the master position.
				return new ItemStack(world.func_180495_p(((MultiBlockTileEntity) tile).getMaster()).func_177230_c());
			}
		}

		return super.getPickBlock(state, target, world, pos, player);
	}

	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!worldIn.func_201670_d()) {
			MultiBlockTileEntity tile = this.getTileEntity(worldIn, pos);

			// Only a change to a different block notifies the master; state changes within the
			// slave block do not.
			if (tile != null && tile.hasMaster() && state.func_177230_c() != newState.func_177230_c()) {
				BlockPos master = tile.getMaster();

				// Hands the slave's new state and moving flag to the master's state at the master
				// position.
				worldIn.func_180495_p(master).func_196947_b(worldIn, master, newState, isMoving);
			}
		}

		super.func_196243_a(state, worldIn, pos, newState, isMoving);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		TileEntity tile = worldIn.func_175625_s(pos);

		if (tile instanceof MultiBlockTileEntity && ((MultiBlockTileEntity) tile).hasMaster()) {
			MultiBlockTileEntity multiBlockTile = (MultiBlockTileEntity) tile;
			
			BlockPos master = multiBlockTile.getMaster();
			BlockState masterState = worldIn.func_180495_p(master);
			
			// Shifting the master's shape by this offset expresses it in the slave's local
			// coordinates.
			int offsetX = master.func_177958_n() - pos.func_177958_n();
			int offsetY = master.func_177956_o() - pos.func_177956_o();
			int offsetZ = master.func_177952_p() - pos.func_177952_p();
			
			VoxelShape shape = masterState.func_196954_c(worldIn, master).func_197751_a(offsetX, offsetY, offsetZ);
			
			List<AxisAlignedBB> boundingBoxes = shape.func_197756_d();
			
			// Example: master at x 10 with a box from local x 0 to 2, slave at x 11: offset -1
			// moves it to -1..1, and moving by pos gives world x 10..12, which overlaps the
			// slave's cell 11..12, so the whole shifted shape is returned.
			for (AxisAlignedBB box : boundingBoxes) {
				if (box.func_186670_a(pos).func_72326_a(new AxisAlignedBB(pos))) {
					return shape;
				}
			}
		}

		// Unlinked slaves, and slaves that the master's shape does not reach, get an empty shape.
		return VoxelShapes.func_197880_a();
	}

	/**
	 * This shape query answers empty whatever the state.
	 */
	@Override
	public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	/**
	 * Returns null when there is no tile or it is of another type; callers check for null before
	 * use.
	 */
	protected MultiBlockTileEntity getTileEntity(World world, BlockPos pos) {
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof MultiBlockTileEntity) {
			return (MultiBlockTileEntity) tile;
		}

		return null;
	}
}
