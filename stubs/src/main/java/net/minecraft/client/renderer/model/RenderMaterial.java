// Stand-in for Minecraft 1.16.5: RenderMaterial, a texture within an atlas.
package net.minecraft.client.renderer.model;

import java.util.Objects;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class RenderMaterial {
	private final ResourceLocation atlasLocation;
	private final ResourceLocation textureLocation;

	public RenderMaterial(ResourceLocation atlasLocationIn, ResourceLocation textureLocationIn) {
		this.atlasLocation = atlasLocationIn;
		this.textureLocation = textureLocationIn;
	}

	/** getAtlasLocation */
	public ResourceLocation func_229310_a_() {
		return this.atlasLocation;
	}

	/** getTextureLocation */
	public ResourceLocation func_229313_b_() {
		return this.textureLocation;
	}

	/** getSprite */
	public TextureAtlasSprite func_229314_c_() {
		return Minecraft.func_71410_x().func_228015_a_(this.func_229310_a_()).apply(this.func_229313_b_());
	}

	/** getRenderType */
	public RenderType func_229312_a_(Function<ResourceLocation, RenderType> renderTypeGetter) {
		return renderTypeGetter.apply(this.atlasLocation);
	}

	/** getBuffer */
	public IVertexBuilder func_229311_a_(IRenderTypeBuffer buffer, Function<ResourceLocation, RenderType> renderTypeGetter) {
		// The render type's buffer is returned as is; the 1.16.5 class wraps it with the sprite so
		// that vertex UVs are remapped into the sprite's part of the atlas.
		return buffer.getBuffer(this.func_229312_a_(renderTypeGetter));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RenderMaterial)) {
			return false;
		}
		RenderMaterial other = (RenderMaterial) o;
		return atlasLocation.equals(other.atlasLocation) && textureLocation.equals(other.textureLocation);
	}

	@Override
	public int hashCode() {
		return Objects.hash(atlasLocation, textureLocation);
	}
}
