// Stand-in for Minecraft 1.16.5: IParticleRenderType, how a group of particles is drawn (named constants).
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;

public interface IParticleRenderType {
	/** TERRAIN_SHEET */
	IParticleRenderType field_217601_a = named("TERRAIN_SHEET");
	/** PARTICLE_SHEET_OPAQUE */
	IParticleRenderType field_217602_b = named("PARTICLE_SHEET_OPAQUE");
	/** PARTICLE_SHEET_TRANSLUCENT */
	IParticleRenderType field_217603_c = named("PARTICLE_SHEET_TRANSLUCENT");
	/** PARTICLE_SHEET_LIT */
	IParticleRenderType field_217604_d = named("PARTICLE_SHEET_LIT");
	/** CUSTOM */
	IParticleRenderType field_217605_e = named("CUSTOM");
	/** NO_RENDER */
	IParticleRenderType field_217606_f = named("NO_RENDER");

	/** beginRender */
	void func_217600_a(BufferBuilder bufferBuilder, TextureManager textureManager);

	/** finishRender */
	void func_217599_a(Tessellator tesselator);

	/**
	 * Every constant here has empty begin and finish bodies, so nothing is bound or drawn; in
	 * Minecraft the sheet types bind their texture atlas and begin and draw the tessellator.
	 */
	static IParticleRenderType named(String name) {
		return new IParticleRenderType() {
			@Override
			public void func_217600_a(BufferBuilder bufferBuilder, TextureManager textureManager) {
			}

			@Override
			public void func_217599_a(Tessellator tesselator) {
			}

			@Override
			public String toString() {
				return name;
			}
		};
	}
}
