// Stand-in for Minecraft 1.16.5: PotionSpriteUploader, the mob effect icon atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

public class PotionSpriteUploader extends SpriteUploader {
	public PotionSpriteUploader(TextureManager textureManager) {
		super(textureManager, new ResourceLocation("textures/atlas/mob_effects.png"), "mob_effect");
	}

	/** getSprite: one sprite per effect object */
	public TextureAtlasSprite func_215288_a(Effect effect) {
		return func_215282_a(new ResourceLocation("effect_" + Integer.toHexString(System.identityHashCode(effect))));
	}
}
