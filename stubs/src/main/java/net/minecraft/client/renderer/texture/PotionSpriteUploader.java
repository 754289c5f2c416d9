// Stand-in for Minecraft 1.16.5: PotionSpriteUploader, the mob effect icon atlas (one sprite per registered effect).
package net.minecraft.client.renderer.texture;

import java.util.stream.Stream;

import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionSpriteUploader extends SpriteUploader {
	public PotionSpriteUploader(TextureManager textureManager) {
		super(textureManager, new ResourceLocation("textures/atlas/mob_effects.png"), "mob_effect");
	}

	@Override
	protected Stream<ResourceLocation> func_225640_a_() {
		return ForgeRegistries.POTIONS.getKeys().stream();
	}

	/** getSprite: the sprite named after the effect's registry name */
	public TextureAtlasSprite func_215288_a(Effect effect) {
		ResourceLocation name = effect.getRegistryName();
		return this.func_215282_a(name == null ? new ResourceLocation("missingno") : name);
	}
}
