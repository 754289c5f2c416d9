// Stand-in for Minecraft 1.16.5: StemBlock (a stem that ages and then grows its fruit beside it).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class StemBlock extends BushBlock implements IGrowable {
	/** AGE */
	public static final IntegerProperty field_176484_a = BlockStateProperties.field_208170_W;
	private final StemGrownBlock crop;

	public StemBlock(StemGrownBlock crop, AbstractBlock.Properties properties) {
		super(properties);
		this.crop = crop;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176484_a, 0));
	}

	@Override
	protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return state.func_203425_a(Blocks.field_150458_ak);
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		this.randomTick(state, worldIn, pos, random);
	}

	/** MCP name of func_225542_b_ (mixin target): ages the stem, then grows its fruit beside it. */
	public void randomTick(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		int age = state.func_177229_b(field_176484_a);
		// Every call here ages the stem. In Minecraft the stem needs light level 9 or more and
		// must pass a random growth chance. It also grows fruit only where the ground below suits
		// it.
		if (age < 7) {
			worldIn.func_180501_a(pos, state.func_206870_a(field_176484_a, age + 1), 2);
		} else {
			Direction direction = Direction.Plane.HORIZONTAL.func_179518_a(random);
			BlockPos fruitPos = pos.func_177972_a(direction);
			if (worldIn.func_180495_p(fruitPos).func_196958_f()) {
				worldIn.setBlockState(fruitPos, this.crop.func_176223_P());
				worldIn.setBlockState(pos, this.crop.func_196523_e().func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, direction));
			}
		}
	}

	@Override
	public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
		return state.func_177229_b(field_176484_a) != 7;
	}

	@Override
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state) {
		int age = Math.min(7, state.func_177229_b(field_176484_a) + 2 + rand.nextInt(4));
		worldIn.func_180501_a(pos, state.func_206870_a(field_176484_a, age), 2);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176484_a);
	}

	/** getCrop */
	public StemGrownBlock func_208486_d() {
		return this.crop;
	}
}
