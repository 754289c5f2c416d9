package com.evravan.nightmarecraft.particles;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A small glowing dot in the given colour that drifts slowly and fades out. The three values
 * after the position are the colour, either 0..1 or 0..255 per channel. Its opacity each frame
 * is getGlowBrightness(), which the laser particles override.
 */
public class ButterflyParticle extends SpriteTexturedParticle {

	public ButterflyParticle(ClientWorld world, double posX, double posY, double posZ, double red, double green, double blue) {
		super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
		this.field_70552_h = channel(red);
		this.field_70553_i = channel(green);
		this.field_70551_j = channel(blue);
		this.field_70544_f = 0.08F;
		this.func_187114_a(20 + this.field_187136_p.nextInt(20));
		this.field_70545_g = 0.0F;
		this.field_187129_i = (this.field_187136_p.nextDouble() - 0.5D) * 0.02D;
		this.field_187130_j = this.field_187136_p.nextDouble() * 0.02D;
		this.field_187131_k = (this.field_187136_p.nextDouble() - 0.5D) * 0.02D;
	}

	private static float channel(double value) {
		float v = (float) (value > 1.0D ? value / 255.0D : value);
		return Math.max(0.0F, Math.min(1.0F, v));
	}

	/** Opacity: full at birth, fading to nothing at the end of its life. */
	public float getGlowBrightness() {
		return Math.max(0.0F, 1.0F - (float) this.field_70546_d / (float) Math.max(1, this.field_70547_e));
	}

	@Override
	public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
		this.field_82339_as = getGlowBrightness();
		super.func_225606_a_(builder, renderInfo, partialTicks);
	}

	@Override
	public int func_189214_a(float partialTicks) {
		// Glows: full block and sky light whatever the surroundings.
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
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double red, double green, double blue) {
			ButterflyParticle particle = new ButterflyParticle(worldIn, x, y, z, red, green, blue);
			particle.func_217568_a(this.sprites);
			return particle;
		}
	}
}
