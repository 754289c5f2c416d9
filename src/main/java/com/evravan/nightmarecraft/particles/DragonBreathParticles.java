/*
 * Client particle that starts from the motion values it is spawned with and slows each tick. Near
 * the end of its life, or when field_187132_l is set, it also gets a random non-negative second
 * component. It draws itself as a quad turned by the camera's rotation, and its alpha, from
 * getGlowBrightness, fades as the counter field_70546_d grows. func_189214_a keeps only part of
 * the inherited light value. The nested Factory creates it with the sprite set and is bound to two
 * particle types in ParticlesType.
 */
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DragonBreathParticles extends SpriteTexturedParticle {
	private float particleMaxScale;

	public DragonBreathParticles(ClientWorld world, double posX, double posY, double posZ, double mx, double my, double mz) {
		super(world, posX, posY, posZ, mx, my, mz);

		// Set again after the superclass constructor, so the values start as exactly mx, my and mz
		// whatever that constructor stored.
		this.field_187129_i = mx;
		this.field_187130_j = my;
		this.field_187131_k = mz;
		// A draw of 0.75 gives 0.1, which scales the ±1 corners below into a quad 0.2 across.
		this.field_70544_f = this.field_187136_p.nextFloat() / 7.5F;
		this.func_187114_a(30);
		this.field_190017_n = true;
	}

	@Override
	public void func_225606_a_(IVertexBuilder builder, ActiveRenderInfo renderInfo, float partialTicks) {
		// Nothing is emitted while func_187113_k() is false.
		if (this.func_187113_k()) {
			Vector3d cameraPos = renderInfo.func_216785_c();
			// MathHelper.func_219803_d blends the coordinates saved at the start of the last tick
			// with the current ones by partialTicks. Subtracting the camera position builds the
			// quad relative to the camera.
			float offsetX = (float) (MathHelper.func_219803_d(partialTicks, super.field_187123_c, super.field_187126_f) - cameraPos.func_82615_a());
			float offsetY = (float) (MathHelper.func_219803_d(partialTicks, super.field_187124_d, super.field_187127_g) - cameraPos.func_82617_b());
			float offsetZ = (float) (MathHelper.func_219803_d(partialTicks, super.field_187125_e, super.field_187128_h) - cameraPos.func_82616_c());
			Quaternion quaternion;

			// When field_190014_F is zero the camera's quaternion is used as is. Otherwise it is
			// copied first, so the extra angle about Vector3f.field_229183_f_ changes only the
			// copy and not the object renderInfo returned.
			if (this.field_190014_F == 0.0F) {
				quaternion = renderInfo.func_227995_f_();
			}
			else {
				quaternion = new Quaternion(renderInfo.func_227995_f_());
				float angle = MathHelper.func_219799_g(partialTicks, this.field_190015_G, this.field_190014_F);
				quaternion.func_195890_a(Vector3f.field_229183_f_.func_229193_c_(angle));
			}

			Vector3f corner = new Vector3f(-1.0F, -1.0F, 0.0F);
			corner.func_214905_a(quaternion);
			// Each corner of this unit square is rotated, then multiplied by field_70544_f, then
			// moved by the camera offset. Translation comes last so rotation and scaling act about
			// the particle's centre.
			Vector3f[] corners = new Vector3f[] { new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F) };
			float scale = this.field_70544_f;

			for (int i = 0; i < 4; ++i) {
				Vector3f vertex = corners[i];
				vertex.func_214905_a(quaternion);
				vertex.func_195898_a(scale);
				vertex.func_195904_b(offsetX, offsetY, offsetZ);
			}

			float maxU = this.func_217563_c();
			float minU = this.func_217564_d();
			float maxV = this.func_217562_e();
			float minV = this.func_217560_f();
			int brightness = this.func_189214_a(partialTicks);
			// getGlowBrightness is stored in field_82339_as and sent as the fourth color value of
			// all four vertices, so the quad fades as the counter rises.
			this.field_82339_as = this.getGlowBrightness();

			// Corner (-1,-1) gets minU/minV, (-1,1) gets minU/maxV, (1,1) gets maxU/maxV and
			// (1,-1) gets maxU/minV, walking the square around its edge.
			builder.func_225582_a_(corners[0].func_195899_a(), corners[0].func_195900_b(), corners[0].func_195902_c()).func_225583_a_(minU, minV).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
			builder.func_225582_a_(corners[1].func_195899_a(), corners[1].func_195900_b(), corners[1].func_195902_c()).func_225583_a_(minU, maxV).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
			builder.func_225582_a_(corners[2].func_195899_a(), corners[2].func_195900_b(), corners[2].func_195902_c()).func_225583_a_(maxU, maxV).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
			builder.func_225582_a_(corners[3].func_195899_a(), corners[3].func_195900_b(), corners[3].func_195902_c()).func_225583_a_(maxU, minV).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(brightness).func_181675_d();
		}
	}

	public void func_189213_a() {
		// Computed before the counter is incremented below. With func_206254_h() at 30 and a
		// counter of 28 it is 1 - 28/30 ≈ 0.067, which takes the branch at the end of this method.
		float percentAge = 1.0F - (float) this.field_70546_d / (float) this.func_206254_h();
		super.field_187123_c = super.field_187126_f;
		super.field_187124_d = super.field_187127_g;
		super.field_187125_e = super.field_187128_h;
		if (super.field_70546_d++ >= super.field_70547_e) {
			this.func_187112_i();
		}
		else {
			this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
			// The first and third components keep 85% per tick and the second keeps 90%.
			this.field_187129_i *= (double) 0.85F;
			this.field_187130_j *= (double) 0.9F;
			this.field_187131_k *= (double) 0.85F;

			// Here the first and third shrink to 0.85 * 0.4 = 0.34 of their value. A negative
			// second component is zeroed, then nextFloat() / 8 (below 0.125) is added, so it ends
			// non-negative.
			if (super.field_187132_l || percentAge < 0.1F) {
				this.field_187129_i *= (double) 0.4F;
				this.field_187131_k *= (double) 0.4F;
				if (this.field_187130_j < 0.0D) {
					this.field_187130_j = 0;
				}
				this.field_187130_j += this.field_187136_p.nextFloat() / 8.0F;
			}
		}
	}

	public float getGlowBrightness() {
		// Starts at 0.6 and drops by half the counter's fraction of func_206254_h(). For 30 and a
		// counter of 15 it is 0.6 - 15/60 = 0.35. Math.max holds it at 0 once the counter reaches
		// 1.2 times func_206254_h().
		return Math.max(0.6F - ((float) this.field_70546_d / (float) (this.func_206254_h() * 2)), 0.0F);
	}

	public IParticleRenderType func_217558_b() {
		return IParticleRenderType.field_217603_c;
	}

	@Override
	public int func_189214_a(float partialTicks) {
		// Forces the low bits to 240 and keeps only bits 16 to 23 of the inherited value. A base
		// of (160 << 16) | 32 becomes (160 << 16) | 240.
		int baseLight = super.func_189214_a(partialTicks);
		int sky = 240;
		int blockLight = baseLight >> 16 & 255;
		return sky | blockLight << 16;
	}

	@OnlyIn(Dist.CLIENT)
	public static class Factory implements IParticleFactory<BasicParticleType> {
		private final IAnimatedSprite sprites;

		public Factory(IAnimatedSprite sprite) {
			this.sprites = sprite;
		}

		/**
		 * The last three spawn arguments, named red, green and blue here, become the constructor's
		 * mx, my and mz, so the spawner's values set the starting motion.
		 */
		public Particle func_199234_a(BasicParticleType typeIn, ClientWorld worldIn, double x, double y, double z, double red, double green, double blue) {
			DragonBreathParticles particle = new DragonBreathParticles(worldIn, x, y, z, red, green, blue);
			particle.func_217568_a(this.sprites);
			return particle;
		}
	}
}
