// Stand-in for Minecraft Forge 1.16.5: FluidAttributes, a fluid's textures, colour, light, density, viscosity, temperature and sounds.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class FluidAttributes {
	private final ResourceLocation stillTexture;
	private final ResourceLocation flowingTexture;
	private final ResourceLocation overlayTexture;
	private final SoundEvent fillSound;
	private final SoundEvent emptySound;
	private final int luminosity;
	private final int density;
	private final int temperature;
	private final int viscosity;
	private final boolean isGaseous;
	private final int color;
	private final Fluid fluid;

	protected FluidAttributes(Builder builder, Fluid fluid) {
		this.stillTexture = builder.stillTexture;
		this.flowingTexture = builder.flowingTexture;
		this.overlayTexture = builder.overlayTexture;
		this.fillSound = builder.fillSound;
		this.emptySound = builder.emptySound;
		this.luminosity = builder.luminosity;
		this.density = builder.density;
		this.temperature = builder.temperature;
		this.viscosity = builder.viscosity;
		this.isGaseous = builder.isGaseous;
		this.color = builder.color;
		this.fluid = fluid;
	}

	public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
		return new Builder(stillTexture, flowingTexture);
	}

	public Fluid getFluid() {
		return fluid;
	}

	public ResourceLocation getStillTexture() {
		return stillTexture;
	}

	public ResourceLocation getFlowingTexture() {
		return flowingTexture;
	}

	public ResourceLocation getOverlayTexture() {
		return overlayTexture;
	}

	/**
	 * Gives null unless a sound was set, unlike Forge, which falls back to the bucket fill sound
	 * (the lava one for lava-tagged fluids); getEmptySound below likewise stays null where Forge
	 * gives the bucket empty sound.
	 */
	public SoundEvent getFillSound() {
		return fillSound;
	}

	public SoundEvent getEmptySound() {
		return emptySound;
	}

	public int getLuminosity() {
		return luminosity;
	}

	public int getDensity() {
		return density;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getViscosity() {
		return viscosity;
	}

	public boolean isGaseous() {
		return isGaseous;
	}

	public int getColor() {
		return color;
	}

	public static class Builder {
		private final ResourceLocation stillTexture;
		private final ResourceLocation flowingTexture;
		private ResourceLocation overlayTexture;
		private int color = 0xFFFFFFFF;
		private SoundEvent fillSound;
		private SoundEvent emptySound;
		private int luminosity = 0;
		private int density = 1000;
		private int temperature = 300;
		private int viscosity = 1000;
		private boolean isGaseous;

		protected Builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
			this.stillTexture = stillTexture;
			this.flowingTexture = flowingTexture;
		}

		public final Builder color(int color) {
			this.color = color;
			return this;
		}

		public final Builder overlay(ResourceLocation texture) {
			this.overlayTexture = texture;
			return this;
		}

		public final Builder luminosity(int luminosity) {
			this.luminosity = luminosity;
			return this;
		}

		public final Builder density(int density) {
			this.density = density;
			return this;
		}

		public final Builder temperature(int temperature) {
			this.temperature = temperature;
			return this;
		}

		public final Builder viscosity(int viscosity) {
			this.viscosity = viscosity;
			return this;
		}

		public final Builder gaseous() {
			this.isGaseous = true;
			return this;
		}

		public final Builder sound(SoundEvent sound) {
			this.fillSound = this.emptySound = sound;
			return this;
		}

		public final Builder sound(SoundEvent fillSound, SoundEvent emptySound) {
			this.fillSound = fillSound;
			this.emptySound = emptySound;
			return this;
		}

		public FluidAttributes build(Fluid fluid) {
			return new FluidAttributes(this, fluid);
		}
	}
}
