// Stand-in for Minecraft 1.16.5: TextureAtlasSprite, a named region of an atlas (its UV bounds).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
	private final AtlasTexture atlas;
	private final ResourceLocation name;
	private final int width;
	private final int height;
	private final float minU;
	private final float maxU;
	private final float minV;
	private final float maxV;

	/**
	 * The UV bounds are used exactly as given here, whereas the real sprite works them out from
	 * its position and size within the atlas.
	 */
	public TextureAtlasSprite(AtlasTexture atlas, ResourceLocation name, int width, int height, float minU, float maxU, float minV, float maxV) {
		this.atlas = atlas;
		this.name = name;
		this.width = width;
		this.height = height;
		this.minU = minU;
		this.maxU = maxU;
		this.minV = minV;
		this.maxV = maxV;
	}

	/** getAtlasTexture */
	public AtlasTexture func_229241_m_() {
		return atlas;
	}

	/** getName */
	public ResourceLocation func_195668_m() {
		return name;
	}

	/** getWidth */
	public int func_94211_a() {
		return width;
	}

	/** getHeight */
	public int func_94216_b() {
		return height;
	}

	/** getMinU */
	public float func_94209_e() {
		return minU;
	}

	/** getMaxU */
	public float func_94212_f() {
		return maxU;
	}

	/** getMinV */
	public float func_94206_g() {
		return minV;
	}

	/** getMaxV */
	public float func_94210_h() {
		return maxV;
	}

	/** getInterpolatedU (0..16) */
	public float func_94214_a(double u) {
		return minU + (maxU - minU) * (float) u / 16.0F;
	}

	/** getInterpolatedV (0..16) */
	public float func_94207_b(double v) {
		return minV + (maxV - minV) * (float) v / 16.0F;
	}
}
