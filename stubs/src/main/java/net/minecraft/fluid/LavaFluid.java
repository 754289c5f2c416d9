// Stand-in for Minecraft 1.16.5: LavaFluid (still and flowing lava).
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/**
 * Lava inherits the fixed tick rate of 5 here, where the game uses 30, or 10 in ultrawarm
 * dimensions.
 */
public abstract class LavaFluid extends FlowingFluid {
	@Override
	public Fluid func_210197_e() {
		return Fluids.field_207213_d;
	}

	@Override
	public Fluid func_210198_f() {
		return Fluids.field_204547_b;
	}

	@Override
	public Item func_204524_b() {
		return Items.field_151129_at;
	}

	@Override
	protected BlockState func_204527_a(FluidState state) {
		int level = state.func_206889_d() ? 0 : 8 - Math.min(state.func_206882_g(), 8) + (state.func_177229_b(field_207209_a) ? 8 : 0);
		return Blocks.field_150353_l.func_176223_P().func_206870_a(FlowingFluidBlock.field_176367_b, level);
	}

	@Override
	public boolean func_207187_a(Fluid fluidIn) {
		return fluidIn == Fluids.field_204547_b || fluidIn == Fluids.field_207213_d;
	}

	public static class Flowing extends LavaFluid {
		@Override
		protected void func_207184_a(StateContainer.Builder<Fluid, FluidState> builder) {
			super.func_207184_a(builder);
			builder.func_206894_a(field_207210_b);
		}

		@Override
		public boolean func_207193_c(FluidState state) {
			return false;
		}
	}

	public static class Source extends LavaFluid {
		@Override
		public boolean func_207193_c(FluidState state) {
			return true;
		}
	}
}
