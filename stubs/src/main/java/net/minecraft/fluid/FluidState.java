// Stand-in for Minecraft 1.16.5: FluidState (a fluid with its property values).
package net.minecraft.fluid;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;

public final class FluidState extends StateHolder<Fluid, FluidState> {
	public FluidState(Fluid fluid, ImmutableMap<Property<?>, Comparable<?>> values) {
		super(fluid, values);
	}

	/** getFluid */
	public Fluid func_206886_c() {
		return this.owner;
	}

	/** isSource */
	public boolean func_206889_d() {
		return this.func_206886_c().func_207193_c(this);
	}

	/** isEmpty */
	public boolean func_206888_e() {
		return this.func_206886_c().func_204538_c();
	}

	/** getLevel */
	public int func_206882_g() {
		return this.func_206886_c().func_207192_d(this);
	}

	/** getBlockState */
	public BlockState func_206883_i() {
		return this.func_206886_c().func_204527_a(this);
	}

	/** Forge: explosion resistance (100 for a full fluid) */
	public float getExplosionResistance(net.minecraft.world.IBlockReader world, net.minecraft.util.math.BlockPos pos, net.minecraft.world.Explosion explosion) {
		// Here any fluid that is not empty gives 100, whereas Forge asks the fluid itself, so a
		// modded fluid may give another value there.
		return this.func_206888_e() ? 0.0F : 100.0F;
	}

	/** isTagged */
	public boolean func_206884_a(ITag<Fluid> tagIn) {
		return this.func_206886_c().func_207185_a(tagIn);
	}
}
