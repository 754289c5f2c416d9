// Stand-in for Minecraft 1.16.5: ExplosionContext (decides the blast resistance of a block and whether an explosion may destroy it).
package net.minecraft.world;

import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public class ExplosionContext {
	public Optional<Float> func_230312_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, FluidState fluid) {
		if (state.func_196958_f() && fluid.func_206888_e()) return Optional.empty();
		return Optional.of(Math.max(state.func_177230_c().func_149638_a(), fluid.func_206883_i().func_177230_c().func_149638_a()));
	}

	public boolean func_230311_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, float power) {
		return true;
	}
}
