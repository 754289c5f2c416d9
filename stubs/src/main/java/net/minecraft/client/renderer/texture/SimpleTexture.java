// Stand-in for Minecraft 1.16.5: SimpleTexture, a texture read from one resource (nothing is read).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture extends Texture {
	/** textureLocation */
	protected final ResourceLocation field_110568_b;

	public SimpleTexture(ResourceLocation location) {
		this.field_110568_b = location;
	}
}
