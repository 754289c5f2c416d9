// Stand-in for Minecraft 1.16.5: CampfireParticle, the rising campfire smoke particle and its factories.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

/**
 * Unlike Minecraft, this stub does not override tick, so the smoke moves under the base tick's
 * drag and gravity, with no random sideways drift and no alpha fade near the end of its life.
 */
public class CampfireParticle extends SpriteTexturedParticle {
	private CampfireParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, boolean signal) {
		super(world, x, y, z);
		this.func_70541_f(3.0F);
		this.func_187115_a(0.25F, 0.25F);
		this.field_70547_e = signal ? this.field_187136_p.nextInt(50) + 280 : this.field_187136_p.nextInt(50) + 80;
		this.field_70545_g = 3.0E-6F;
		this.field_187129_i = motionX;
		this.field_187130_j = motionY + (double) (this.field_187136_p.nextFloat() / 500.0F);
		this.field_187131_k = motionZ;
	}

	@Override
	public IParticleRenderType func_217558_b() {
		return IParticleRenderType.field_217603_c;
	}

	public static class CozySmokeFactory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite spriteSet;

		public CozySmokeFactory(IAnimatedSprite spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			CampfireParticle particle = new CampfireParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, false);
			particle.func_82338_g(0.9F);
			particle.func_217568_a(this.spriteSet);
			return particle;
		}
	}

	public static class SignalSmokeFactory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite spriteSet;

		public SignalSmokeFactory(IAnimatedSprite spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			CampfireParticle particle = new CampfireParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, true);
			particle.func_82338_g(0.95F);
			particle.func_217568_a(this.spriteSet);
			return particle;
		}
	}
}
