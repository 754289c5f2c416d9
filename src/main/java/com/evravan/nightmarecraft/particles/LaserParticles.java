/*
 * Client particle that drifts from its spawn point with a very small random offset and slows each
 * tick. The constructor sets field_70544_f to 0.05 and seeds the three values that func_189213_a
 * passes to func_187110_a. Ticking continues until field_70546_d passes field_70547_e, after which
 * func_187112_i is called. Light and glow stay at fixed maxima, and the nested Factory attaches
 * the shared sprite set to each particle it creates.
 */
package com.evravan.nightmarecraft.particles;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LaserParticles extends ButterflyParticle {
	public LaserParticles(ClientWorld world, double posX, double posY, double posZ, double red, double green, double blue) {
		super(world, posX, posY, posZ, red, green, blue);

		this.field_70544_f = 0.05F;
		this.func_187114_a(1);
		this.field_70545_g = 0;
		// The factor here is 0.05 / 5 = 0.01, so each component lies within ±0.005; a draw of 0.9
		// gives 0.004.
		this.field_187129_i = (this.field_187136_p.nextFloat() - 0.5D) * this.field_70544_f / 5.0D;
		this.field_187130_j = (this.field_187136_p.nextFloat() - 0.5D) * this.field_70544_f / 5.0D;
		this.field_187131_k = (this.field_187136_p.nextFloat() - 0.5D) * this.field_70544_f / 5.0D;
	}

	@Override
	public int func_189214_a(float partialTicks) {
		// Always 255, ignoring partialTicks.
		return 255;
	}

	@Override
	public float getGlowBrightness() {
		return 1.0F;
	}

	@Override
	public void func_189213_a() {
		// The previous coordinates are copied before the removal check, so both sets agree on the
		// final tick.
		super.field_187123_c = super.field_187126_f;
		super.field_187124_d = super.field_187127_g;
		super.field_187125_e = super.field_187128_h;
		if (super.field_70546_d++ >= super.field_70547_e) {
			this.func_187112_i();
		}
		else {
			// field_70545_g is zero from the constructor, so this term is 0.
			this.field_187130_j -= 0.04D * this.field_70545_g;
			this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
			// The offsets decay to 98% per tick. With field_187132_l set, the first and third drop
			// to 0.686 of their value.
			this.field_187129_i *= (double) 0.98F;
			this.field_187130_j *= (double) 0.98F;
			this.field_187131_k *= (double) 0.98F;
			if (this.field_187132_l) {
				this.field_187129_i *= (double) 0.7F;
				this.field_187131_k *= (double) 0.7F;
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;

		/**
		 * The same sprite set is given to every particle this factory builds.
		 */
		public Factory(IAnimatedSprite sprite) {
			this.sprites = sprite;
		}

		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double red, double green, double blue) {
			LaserParticles particle = new LaserParticles(worldIn, x, y, z, red, green, blue);
			particle.func_217568_a(this.sprites);
			return particle;
		}
	}
}
