// Stand-in for Minecraft 1.16.5: AtlasTexture, a texture atlas handing out sprites by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AtlasTexture extends Texture {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	/** LOCATION_PARTICLES_TEXTURE */
	public static final ResourceLocation field_215262_g = new ResourceLocation("textures/atlas/particles.png");

	private final ResourceLocation location;
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public AtlasTexture(ResourceLocation location) {
		this.location = location;
	}

	/** getTextureLocation */
	public ResourceLocation func_229223_g_() {
		return location;
	}

	/** getSprite: each name gets its own sprite covering the whole atlas */
	public TextureAtlasSprite func_195424_a(ResourceLocation name) {
		return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(this, n, 16, 16, 0.0F, 1.0F, 0.0F, 1.0F));
	}
}
