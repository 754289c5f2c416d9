// Stand-in for Minecraft 1.16.5: SpriteUploader, an atlas filled from a set of sprite names.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public abstract class SpriteUploader {
	private final AtlasTexture textureAtlas;
	private final String prefix;

	public SpriteUploader(TextureManager textureManager, ResourceLocation atlasTextureLocation, String prefix) {
		this.prefix = prefix;
		this.textureAtlas = new AtlasTexture(atlasTextureLocation);
		textureManager.func_229263_a_(atlasTextureLocation, textureAtlas);
	}

	/** getSprite */
	protected TextureAtlasSprite func_215282_a(ResourceLocation location) {
		return textureAtlas.func_195424_a(new ResourceLocation(location.func_110624_b(), prefix + "/" + location.func_110623_a()));
	}
}
