// Stand-in for Minecraft 1.16.5: SpriteTexturedParticle, a textured particle drawing one sprite of its set.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;

public abstract class SpriteTexturedParticle extends TexturedParticle {
	/** sprite */
	protected TextureAtlasSprite field_217569_E;

	protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z) {
		super(world, x, y, z);
	}

	protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
	}

	/** setSprite */
	protected void func_217567_a(TextureAtlasSprite sprite) {
		this.field_217569_E = sprite;
	}

	/** selectSpriteRandomly */
	public void func_217568_a(IAnimatedSprite sprite) {
		this.func_217567_a(sprite.func_217591_a(this.field_187136_p));
	}

	/** selectSpriteWithAge */
	public void func_217566_b(IAnimatedSprite sprite) {
		this.func_217567_a(sprite.func_217590_a(this.field_70546_d, this.field_70547_e));
	}

	@Override
	protected float func_217563_c() {
		// With no sprite set, the UV getters give the full 0 to 1 range here, where the game would
		// throw a NullPointerException.
		return this.field_217569_E == null ? 0.0F : this.field_217569_E.func_94209_e();
	}

	@Override
	protected float func_217564_d() {
		return this.field_217569_E == null ? 1.0F : this.field_217569_E.func_94212_f();
	}

	@Override
	protected float func_217562_e() {
		return this.field_217569_E == null ? 0.0F : this.field_217569_E.func_94206_g();
	}

	@Override
	protected float func_217560_f() {
		return this.field_217569_E == null ? 1.0F : this.field_217569_E.func_94210_h();
	}
}
