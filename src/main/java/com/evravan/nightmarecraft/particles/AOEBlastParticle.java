/*
 * A client-side spark particle whose constructor takes 30% of the given motion and sets a random
 * reddish-blue colour, size and a 15 to 24 tick life. Each tick it moves, loses 10% of its speed,
 * and shrinks and fades in step with the life it has left. The Factory builds one for each spawn
 * and hands it the sprite set.
 */
package com.evravan.nightmarecraft.particles;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Purple blast spark of the endermen's area attacks: it leaves with the given motion (mostly
 * upward), slows down, shrinks and fades.
 */
public class AOEBlastParticle extends SpriteTexturedParticle {
	/**
	 * Size at birth, so each tick scales from it rather than compounding the shrink.
	 */
	private final float startScale;

	public AOEBlastParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_187129_i = motionX * 0.3D;
		this.field_187130_j = motionY * 0.3D;
		this.field_187131_k = motionZ * 0.3D;
		// Red 0.55 to 0.70, green fixed at 0.1, blue 0.75 to 1.0.
		this.field_70552_h = 0.55F + this.field_187136_p.nextFloat() * 0.15F;
		this.field_70553_i = 0.1F;
		this.field_70551_j = 0.75F + this.field_187136_p.nextFloat() * 0.25F;
		this.field_70544_f = 0.15F + this.field_187136_p.nextFloat() * 0.1F;
		this.startScale = this.field_70544_f;
		// No gravity, so only the given motion moves it.
		this.field_70545_g = 0.0F;
		this.func_187114_a(15 + this.field_187136_p.nextInt(10));
	}

	@Override
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		// Age is compared before the increment: with max age 20, the tick that takes age from 19
		// to 20 still runs with size and alpha 0, and the next tick removes it.
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_187112_i();
			return;
		}
		// E.g. max age 20 and age 10 after the increment give 0.5, so half the starting size at
		// half opacity.
		float life = 1.0F - (float) this.field_70546_d / (float) this.field_70547_e;
		this.field_70544_f = this.startScale * life;
		this.field_82339_as = life;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		// After 10 ticks the speed is about 0.35 of its start.
		this.field_187129_i *= 0.9D;
		this.field_187130_j *= 0.9D;
		this.field_187131_k *= 0.9D;
	}

	@Override
	public int func_189214_a(float partialTicks) {
		return 0xF000F0;
	}

	@Override
	public IParticleRenderType func_217558_b() {
		return IParticleRenderType.field_217603_c;
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;

		public Factory(IAnimatedSprite sprite) {
			this.sprites = sprite;
		}

		@Override
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double vx, double vy, double vz) {
			AOEBlastParticle particle = new AOEBlastParticle(worldIn, x, y, z, vx, vy, vz);
			particle.func_217568_a(this.sprites);
			return particle;
		}
	}
}
