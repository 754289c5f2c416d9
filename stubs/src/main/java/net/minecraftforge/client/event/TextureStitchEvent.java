// Stand-in for Minecraft Forge 1.16.5: TextureStitchEvent, before and after an atlas is stitched (sprites can be added before).
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
	private final AtlasTexture map;

	public TextureStitchEvent(AtlasTexture map) {
		this.map = map;
	}

	public AtlasTexture getMap() {
		return map;
	}

	public static class Pre extends TextureStitchEvent {
		private final Set<ResourceLocation> sprites;

		public Pre(AtlasTexture map, Set<ResourceLocation> sprites) {
			super(map);
			this.sprites = sprites;
		}

		public boolean addSprite(ResourceLocation sprite) {
			return this.sprites.add(sprite);
		}
	}

	public static class Post extends TextureStitchEvent {
		public Post(AtlasTexture map) {
			super(map);
		}
	}
}
