package com.evravan.nightmarecraft.items;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * One kind of goo splat, an entry of the mod's own "goos" registry (filled by GooTypes). Its size
 * is in pixels, 16 to a block, like a painting's; the registry name picks the sprite.
 */
public class GooType extends ForgeRegistryEntry<GooType> {
	private final int width;
	private final int height;

	public GooType(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
