// Stand-in for Minecraft 1.16.5: FireworkParticle, the firework spark particle and its factory.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

public class FireworkParticle {
	/**
	 * Unlike Minecraft's spark, this stub extends SpriteTexturedParticle, so it leaves no trail,
	 * does not twinkle and has no fade colour; its tick only ages, moves and picks the sprite
	 * again.
	 */
	public static class Spark extends SpriteTexturedParticle {
		private final IAnimatedSprite spriteWithAge;

		Spark(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite spriteWithAge) {
			super(world, x, y, z);
			this.field_187129_i = motionX;
			this.field_187130_j = motionY;
			this.field_187131_k = motionZ;
			this.spriteWithAge = spriteWithAge;
			this.field_70544_f *= 0.75F;
			this.field_70547_e = 48 + this.field_187136_p.nextInt(12);
			this.func_217566_b(spriteWithAge);
		}

		@Override
		public IParticleRenderType func_217558_b() {
			return IParticleRenderType.field_217603_c;
		}

		@Override
		public void func_189213_a() {
			super.func_189213_a();
			this.func_217566_b(this.spriteWithAge);
		}
	}

	public static class SparkFactory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite spriteSet;

		public SparkFactory(IAnimatedSprite spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			Spark spark = new Spark(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			spark.func_82338_g(0.99F);
			return spark;
		}
	}
}
