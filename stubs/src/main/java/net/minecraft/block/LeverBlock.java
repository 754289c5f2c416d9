// Stand-in for Minecraft 1.16.5: LeverBlock (flipped on, it gives redstone power: strong power to the block it sits on).
package net.minecraft.block;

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

public class LeverBlock extends HorizontalFaceBlock {
	/** POWERED */
	public static final BooleanProperty field_196379_a = BlockStateProperties.field_208194_u;

	protected LeverBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(field_196379_a, false).func_206870_a(field_196366_M, AttachFace.WALL));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		// Unlike Minecraft, this stub spawns no particles on the client and plays no click sound
		// on the server.
		if (worldIn.func_201670_d()) return ActionResultType.SUCCESS;
		BlockState flipped = state.func_235896_a_(field_196379_a);
		worldIn.func_180501_a(pos, flipped, 3);
		worldIn.func_195593_d(pos, this);
		worldIn.func_195593_d(pos.func_177972_a(func_196365_i(flipped).func_176734_d()), this);
		return ActionResultType.CONSUME;
	}

	@Override
	public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return blockState.func_177229_b(field_196379_a) ? 15 : 0;
	}

	@Override
	public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return blockState.func_177229_b(field_196379_a) && func_196365_i(blockState) == side ? 15 : 0;
	}

	@Override
	public boolean func_149744_f(BlockState state) {
		return true;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_196366_M, field_185512_D, field_196379_a);
	}
}
