// Stand-in for Minecraft 1.16.5: FireBlock (age property; spreads and burns out on ticks).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FireBlock extends AbstractFireBlock {
	/** AGE */
	public static final IntegerProperty field_176543_a = BlockStateProperties.field_208171_X;

	public FireBlock(AbstractBlock.Properties builder) {
		super(builder, 1.0F);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176543_a, 0));
	}

	@Override
	protected boolean func_196446_i(BlockState state) {
		return state.func_185904_a().func_76217_h();
	}

	/** MCP name (mixin target) of func_196260_a */
	@Override
	public boolean isValidPosition(BlockState state, IWorldReader worldIn, BlockPos pos) {
		return super.isValidPosition(state, worldIn, pos);
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
		this.tick(state, worldIn, pos, rand);
	}

	/** MCP name (mixin target): ages the fire and may set neighbours alight; burns out at age 15. */
	public void tick(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
		int age = state.func_177229_b(field_176543_a);
		if (age >= 15) {
			worldIn.func_217377_a(pos, false);
			return;
		}
		worldIn.func_180501_a(pos, state.func_206870_a(field_176543_a, Math.min(15, age + 1 + rand.nextInt(3) / 2)), 4);
		for (Direction face : Direction.values()) {
			this.tryCatchFire(worldIn, pos.func_177972_a(face), 300, rand, age, face);
		}
	}

	/** Forge: may set the block at pos on fire or burn it away */
	public void tryCatchFire(World worldIn, BlockPos pos, int chance, Random random, int age, Direction face) {
		BlockState target = worldIn.func_180495_p(pos);
		if (!target.func_185904_a().func_76217_h()) {
			return;
		}
		if (random.nextInt(chance) < 5) {
			worldIn.func_180501_a(pos, this.func_176223_P().func_206870_a(field_176543_a, Math.min(15, age + random.nextInt(5) / 4)), 3);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176543_a);
	}
}
