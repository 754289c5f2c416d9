/*
 * A two-block-tall machine: placing it sets a LOWER half at the target position and an UPPER half
 * above it, and each half turns to air once its partner is gone. Only the lower half renders,
 * through its GeoBlockEntity. Both halves share FACING, which rotation and mirroring update, and a
 * creative break of the upper half removes the lower half directly.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class ArcadeMachineBlock extends Block {
	private static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;

	public ArcadeMachineBlock(AbstractBlock.Properties property) {
		super(property);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// The upper half is invisible, so only the lower half is drawn, by its tile entity
		// renderer.
		return state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ? BlockRenderType.ENTITYBLOCK_ANIMATED : BlockRenderType.INVISIBLE;
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos currentPos, BlockPos neighborPos) {
		DoubleBlockHalf half = state.func_177229_b(HALF);
		// Checks the neighbour on the partner's side: UP for LOWER, DOWN for UPPER. If it is still
		// this block with the other half, this half keeps its state but copies the partner's
		// FACING; otherwise it turns to air. For example, breaking the lower half turns the upper
		// half to air on its DOWN update.
		if (direction.func_176740_k() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
			return neighborState.func_203425_a(this) && neighborState.func_177229_b(HALF) != half ? state.func_206870_a(FACING, neighborState.func_177229_b(FACING))
					: Blocks.field_150350_a.func_176223_P();
		} else {
			// A lower half whose position check fails after a change below also turns to air,
			// which then removes the upper half by the rule above.
			return half == DoubleBlockHalf.LOWER && direction == Direction.DOWN && !state.func_196955_c(world, currentPos) ? Blocks.field_150350_a.func_176223_P()
					: super.func_196271_a(state, direction, neighborState, world, currentPos, neighborPos);
		}
	}

	@Override
	public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
		// Server side and creative only: when the upper half is broken, the lower half is set to
		// air with flags 35 and its break effect is played, so both halves go at once.
		if (!world.field_72995_K && player.func_184812_l_()) {
			DoubleBlockHalf doubleblockhalf = state.func_177229_b(HALF);
			if (doubleblockhalf == DoubleBlockHalf.UPPER) {
				BlockPos blockpos = pos.func_177977_b();
				BlockState blockstate = world.func_180495_p(blockpos);
				if (blockstate.func_177230_c() == state.func_177230_c() && blockstate.func_177229_b(HALF) == DoubleBlockHalf.LOWER) {
					world.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 35);
					world.func_217378_a(player, 2001, blockpos, Block.func_196246_j(blockstate));
				}
			}
		}
		super.func_176208_a(world, pos, state, player);
	}

	@Nullable
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockPos pos = context.func_195995_a();
		// The block above must be replaceable and pos must be below y 255 so that the upper half
		// fits; for example, a target at y 255 returns null and nothing is placed.
		if (pos.func_177956_o() < 255 && context.func_195991_k().func_180495_p(pos.func_177984_a()).func_196953_a(context)) {
			return this.func_176223_P().func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(FACING, context.func_195992_f());
		} else {
			return null;
		}
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Adds the upper half, copying FACING from the placed state; flags 3 notify neighbours and
		// send the change to clients.
		world.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public PushReaction func_149656_h(BlockState state) {
		// Pistons destroy the machine rather than moving one half.
		return PushReaction.DESTROY;
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		return mirror == Mirror.NONE ? state : state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(HALF, FACING);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new GeoBlockEntity(ModTileEntityTypes.ARCADE_MACHINE.get());
	}
}
