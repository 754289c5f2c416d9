// Stand-in for Minecraft 1.16.5: TextureManager, keeps the loaded textures and the one bound last.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, Texture> textures = new HashMap<>();
	private ResourceLocation bound;

	/** bindTexture */
	public void func_110577_a(ResourceLocation location) {
		// Only the location and an unread texture are kept; the real bindTexture also loads a
		// missing texture and binds it in GL.
		this.bound = location;
		if (!textures.containsKey(location)) {
			textures.put(location, new SimpleTexture(location));
		}
	}

	public ResourceLocation getBoundTexture() {
		return bound;
	}

	/** loadTexture */
	public void func_229263_a_(ResourceLocation location, Texture texture) {
		textures.put(location, texture);
	}

	/** getTexture */
	public Texture func_229267_b_(ResourceLocation location) {
		return textures.get(location);
	}

	/** deleteTexture */
	public void func_147645_c(ResourceLocation location) {
		textures.remove(location);
	}
}
