// Stand-in for Minecraft 1.16.5: AbstractButtonBlock (pressed, it gives redstone power for a while: strong power to the block it sits on).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Pressing sets POWERED and schedules a tick 30 (wooden) or 20 game ticks later that clears it;
 * unlike Minecraft, no click sound plays, arrows never press a wooden button, and a wooden button
 * springs back even with an arrow in it.
 */
public abstract class AbstractButtonBlock extends HorizontalFaceBlock {
	/** POWERED */
	public static final BooleanProperty field_176584_b = BlockStateProperties.field_208194_u;
	private final boolean wooden;

	protected AbstractButtonBlock(boolean isWooden, AbstractBlock.Properties properties) {
		super(properties);
		this.wooden = isWooden;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(field_176584_b, false).func_206870_a(field_196366_M, AttachFace.WALL));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (state.func_177229_b(field_176584_b)) return ActionResultType.CONSUME;
		worldIn.func_180501_a(pos, state.func_206870_a(field_176584_b, true), 3);
		this.updateNeighbors(state, worldIn, pos);
		worldIn.func_205220_G_().func_205360_a(pos, this, this.wooden ? 30 : 20);
		return ActionResultType.func_233537_a_(worldIn.func_201670_d());
	}

	/** tick: the pressed button springs back */
	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
		if (state.func_177229_b(field_176584_b)) {
			worldIn.func_180501_a(pos, state.func_206870_a(field_176584_b, false), 3);
			this.updateNeighbors(state, worldIn, pos);
		}
	}

	@Override
	public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return blockState.func_177229_b(field_176584_b) ? 15 : 0;
	}

	@Override
	public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return blockState.func_177229_b(field_176584_b) && func_196365_i(blockState) == side ? 15 : 0;
	}

	@Override
	public boolean func_149744_f(BlockState state) {
		return true;
	}

	private void updateNeighbors(BlockState state, World worldIn, BlockPos pos) {
		worldIn.func_195593_d(pos, this);
		worldIn.func_195593_d(pos.func_177972_a(func_196365_i(state).func_176734_d()), this);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185512_D, field_176584_b, field_196366_M);
	}
}
