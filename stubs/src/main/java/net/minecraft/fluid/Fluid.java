// Stand-in for Minecraft 1.16.5: Fluid (a fluid type with its state container and block form).
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.ITag;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Tick rate is fixed at 5 and the filled bucket is air here, where the game leaves both for each
 * fluid to define; a null tag in the tag check gives false rather than failing.
 */
public abstract class Fluid extends ForgeRegistryEntry<Fluid> {
	/** stateContainer */
	protected final StateContainer<Fluid, FluidState> field_207182_e;
	private FluidState defaultState;
	private FluidAttributes forgeFluidAttributes;

	protected Fluid() {
		StateContainer.Builder<Fluid, FluidState> builder = new StateContainer.Builder<>(this);
		this.func_207184_a(builder);
		this.field_207182_e = builder.func_235882_a_(Fluid::func_207188_f, FluidState::new);
		this.func_207183_f(this.field_207182_e.func_177621_b());
	}

	/** fillStateContainer */
	protected void func_207184_a(StateContainer.Builder<Fluid, FluidState> builder) {
	}

	/** getStateContainer */
	public StateContainer<Fluid, FluidState> func_207182_e() {
		return this.field_207182_e;
	}

	/** setDefaultState */
	protected final void func_207183_f(FluidState state) {
		this.defaultState = state;
	}

	/** getDefaultState */
	public final FluidState func_207188_f() {
		return this.defaultState;
	}

	/** getFilledBucket */
	public Item func_204524_b() {
		return Items.field_190931_a;
	}

	/** getBlockState */
	protected abstract BlockState func_204527_a(FluidState state);

	/** isSource */
	public abstract boolean func_207193_c(FluidState state);

	/** getLevel */
	public abstract int func_207192_d(FluidState state);

	/** getTickRate */
	public int func_205569_a(net.minecraft.world.IWorldReader world) {
		return 5;
	}

	/** isEquivalentTo */
	public boolean func_207187_a(Fluid fluidIn) {
		return fluidIn == this;
	}

	/** isIn */
	public boolean func_207185_a(ITag<Fluid> tagIn) {
		return tagIn != null && tagIn.func_230235_a_(this);
	}

	/** isEmpty */
	protected boolean func_204538_c() {
		return false;
	}

	protected FluidAttributes createAttributes() {
		return null;
	}

	public final FluidAttributes getAttributes() {
		if (this.forgeFluidAttributes == null) {
			this.forgeFluidAttributes = this.createAttributes();
		}
		return this.forgeFluidAttributes;
	}
}
