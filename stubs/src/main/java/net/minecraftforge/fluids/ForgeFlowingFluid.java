// Stand-in for Minecraft Forge 1.16.5: ForgeFlowingFluid, a flowing fluid whose still/flowing forms, bucket, block and attributes are given as suppliers.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;

public abstract class ForgeFlowingFluid extends FlowingFluid {
	private final Supplier<? extends Fluid> flowing;
	private final Supplier<? extends Fluid> still;
	private final Supplier<? extends Item> bucket;
	private final Supplier<? extends FlowingFluidBlock> block;
	private final FluidAttributes.Builder builder;
	private final boolean canMultiply;
	private final int slopeFindDistance;
	private final int levelDecreasePerBlock;
	private final float explosionResistance;
	private final int tickRate;

	protected ForgeFlowingFluid(Properties properties) {
		this.flowing = properties.flowing;
		this.still = properties.still;
		this.builder = properties.attributes;
		this.canMultiply = properties.canMultiply;
		this.bucket = properties.bucket;
		this.block = properties.block;
		this.slopeFindDistance = properties.slopeFindDistance;
		this.levelDecreasePerBlock = properties.levelDecreasePerBlock;
		this.explosionResistance = properties.explosionResistance;
		this.tickRate = properties.tickRate;
	}

	/** getFlowingFluid */
	@Override
	public Fluid func_210197_e() {
		return flowing.get();
	}

	/** getStillFluid */
	@Override
	public Fluid func_210198_f() {
		return still.get();
	}

	/** getFilledBucket */
	@Override
	public Item func_204524_b() {
		return bucket != null ? bucket.get() : Items.field_190931_a;
	}

	/** getBlockState: the fluid block with LEVEL 0 for a source, else 8 - level (plus 8 when falling). */
	@Override
	protected BlockState func_204527_a(FluidState state) {
		if (block == null) {
			return net.minecraft.block.Blocks.field_150350_a.func_176223_P();
		}
		int level = func_207193_c(state) ? 0 : 8 - Math.min(func_207192_d(state), 8) + (state.func_235901_b_(field_207209_a) && state.func_177229_b(field_207209_a) ? 8 : 0);
		return block.get().func_176223_P().func_206870_a(FlowingFluidBlock.field_176367_b, level);
	}

	@Override
	public boolean func_207187_a(Fluid fluidIn) {
		return fluidIn == still.get() || fluidIn == flowing.get();
	}

	public boolean canSourcesMultiply() {
		return canMultiply;
	}

	/**
	 * These getters take no world here, unlike Forge, where slope distance, drop-off and tick
	 * delay come from overrides of FlowingFluid's world-taking methods.
	 */
	public int getSlopeFindDistance() {
		return slopeFindDistance;
	}

	public int getLevelDecreasePerBlock() {
		return levelDecreasePerBlock;
	}

	public int getTickRate() {
		return tickRate;
	}

	public float getExplosionResistance() {
		return explosionResistance;
	}

	@Override
	protected FluidAttributes createAttributes() {
		return builder.build(this);
	}

	public static class Flowing extends ForgeFlowingFluid {
		public Flowing(Properties properties) {
			super(properties);
			func_207183_f(func_207182_e().func_177621_b().func_206870_a(field_207210_b, 7));
		}

		@Override
		protected void func_207184_a(StateContainer.Builder<Fluid, FluidState> builder) {
			super.func_207184_a(builder);
			builder.func_206894_a(field_207210_b);
		}

		@Override
		public int func_207192_d(FluidState state) {
			return state.func_177229_b(field_207210_b);
		}

		@Override
		public boolean func_207193_c(FluidState state) {
			return false;
		}
	}

	public static class Source extends ForgeFlowingFluid {
		public Source(Properties properties) {
			super(properties);
		}

		@Override
		public int func_207192_d(FluidState state) {
			return 8;
		}

		@Override
		public boolean func_207193_c(FluidState state) {
			return true;
		}
	}

	public static class Properties {
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		private final FluidAttributes.Builder attributes;
		private boolean canMultiply;
		private Supplier<? extends Item> bucket;
		private Supplier<? extends FlowingFluidBlock> block;
		private int slopeFindDistance = 4;
		private int levelDecreasePerBlock = 1;
		private float explosionResistance = 1;
		private int tickRate = 5;

		public Properties(Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing, FluidAttributes.Builder attributes) {
			this.still = still;
			this.flowing = flowing;
			this.attributes = attributes;
		}

		public Properties canMultiply() {
			canMultiply = true;
			return this;
		}

		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}

		public Properties block(Supplier<? extends FlowingFluidBlock> block) {
			this.block = block;
			return this;
		}

		public Properties slopeFindDistance(int slopeFindDistance) {
			this.slopeFindDistance = slopeFindDistance;
			return this;
		}

		public Properties levelDecreasePerBlock(int levelDecreasePerBlock) {
			this.levelDecreasePerBlock = levelDecreasePerBlock;
			return this;
		}

		public Properties explosionResistance(float explosionResistance) {
			this.explosionResistance = explosionResistance;
			return this;
		}

		public Properties tickRate(int tickRate) {
			this.tickRate = tickRate;
			return this;
		}
	}
}
