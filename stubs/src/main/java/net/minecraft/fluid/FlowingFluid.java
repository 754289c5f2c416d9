// Stand-in for Minecraft 1.16.5: FlowingFluid (a fluid with a still and a flowing form; level 1..8 and falling).
package net.minecraft.fluid;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

/**
 * Out-of-range levels for a flowing state are clamped to 1..8 here (0 gives 1, 12 gives 8), where
 * the game throws for them.
 */
public abstract class FlowingFluid extends Fluid {
	/** FALLING */
	public static final BooleanProperty field_207209_a = BooleanProperty.func_177716_a("falling");
	/** LEVEL_1_8 */
	public static final IntegerProperty field_207210_b = IntegerProperty.func_177719_a("level", 1, 8);

	@Override
	protected void func_207184_a(StateContainer.Builder<Fluid, FluidState> builder) {
		builder.func_206894_a(field_207209_a);
	}

	/** getFlowingFluid */
	public abstract Fluid func_210197_e();

	/** getStillFluid */
	public abstract Fluid func_210198_f();

	/** getFlowingFluidState */
	public FluidState func_207207_a(int level, boolean falling) {
		FluidState state = this.func_210197_e().func_207188_f();
		if (state.func_235901_b_(field_207210_b)) {
			state = state.func_206870_a(field_207210_b, Math.max(1, Math.min(8, level)));
		}
		return state.func_235901_b_(field_207209_a) ? state.func_206870_a(field_207209_a, falling) : state;
	}

	/** getStillFluidState */
	public FluidState func_207204_a(boolean falling) {
		FluidState state = this.func_210198_f().func_207188_f();
		return state.func_235901_b_(field_207209_a) ? state.func_206870_a(field_207209_a, falling) : state;
	}

	@Override
	public int func_207192_d(FluidState state) {
		return state.func_235901_b_(field_207210_b) ? state.func_177229_b(field_207210_b) : 8;
	}
}
