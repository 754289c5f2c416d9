// Stand-in for Minecraft 1.16.5: SpriteUploader, an atlas whose sprites are (re)made from a set of names on each resource reload.
package net.minecraft.client.renderer.texture;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.resources.ReloadListener;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public abstract class SpriteUploader extends ReloadListener<List<ResourceLocation>> implements AutoCloseable {
	private final AtlasTexture textureAtlas;
	private final String prefix;

	public SpriteUploader(TextureManager textureManager, ResourceLocation atlasTextureLocation, String prefix) {
		this.prefix = prefix;
		this.textureAtlas = new AtlasTexture(atlasTextureLocation);
		textureManager.func_229263_a_(atlasTextureLocation, textureAtlas);
	}

	/** getResourceLocations: the names of the sprites this atlas holds */
	protected abstract Stream<ResourceLocation> func_225640_a_();

	/** getSprite */
	protected TextureAtlasSprite func_215282_a(ResourceLocation location) {
		return textureAtlas.func_195424_a(this.resolveLocation(location));
	}

	private ResourceLocation resolveLocation(ResourceLocation location) {
		return new ResourceLocation(location.func_110624_b(), prefix + "/" + location.func_110623_a());
	}

	/** prepare: the sprite names */
	@Override
	protected List<ResourceLocation> prepare(IResourceManager resourceManagerIn, IProfiler profilerIn) {
		return this.func_225640_a_().map(this::resolveLocation).collect(Collectors.toList());
	}

	/** apply: a sprite for each name */
	@Override
	protected void apply(List<ResourceLocation> names, IResourceManager resourceManagerIn, IProfiler profilerIn) {
		for (ResourceLocation name : names) {
			this.textureAtlas.func_195424_a(name);
		}
	}

	@Override
	public void close() {
	}
}
