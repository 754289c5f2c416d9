// Stand-in for Minecraft 1.16.5: TexturedParticle, a camera-facing textured quad particle with a scale.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

public abstract class TexturedParticle extends Particle {
	/** particleScale */
	protected float field_70544_f = 0.1F * (this.field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;

	protected TexturedParticle(ClientWorld world, double x, double y, double z) {
		super(world, x, y, z);
	}

	protected TexturedParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
	}

	@Override
	public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
		float u0 = this.func_217563_c();
		float u1 = this.func_217564_d();
		float v0 = this.func_217562_e();
		float v1 = this.func_217560_f();
		int light = this.func_189214_a(partialTicks);
		float[][] corners = { {-1.0F, -1.0F}, {-1.0F, 1.0F}, {1.0F, 1.0F}, {1.0F, -1.0F} };
		float[][] uv = { {u1, v1}, {u1, v0}, {u0, v0}, {u0, v1} };
		float scale = this.func_217561_b(partialTicks);
		for (int i = 0; i < 4; i++) {
			// The quad lies flat in the XY plane at the particle's current absolute position; the
			// game subtracts the camera position, interpolates with partialTicks and turns the
			// quad by the camera rotation.
			buffer.func_225582_a_(this.field_187126_f + corners[i][0] * scale, this.field_187127_g + corners[i][1] * scale, this.field_187128_h).func_225583_a_(uv[i][0], uv[i][1]).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(light).func_181675_d();
		}
	}

	/** getScale */
	public float func_217561_b(float scaleFactor) {
		return this.field_70544_f;
	}

	@Override
	public Particle func_70541_f(float scale) {
		this.field_70544_f *= scale;
		return super.func_70541_f(scale);
	}

	/** getMinU */
	protected abstract float func_217563_c();

	/** getMaxU */
	protected abstract float func_217564_d();

	/** getMinV */
	protected abstract float func_217562_e();

	/** getMaxV */
	protected abstract float func_217560_f();
}
