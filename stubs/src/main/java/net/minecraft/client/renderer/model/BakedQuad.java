// Stand-in for Minecraft 1.16.5: BakedQuad, one quad's packed vertex data, tint, face and sprite.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

public class BakedQuad {
	/** vertexData */
	protected final int[] field_178215_a;
	/** tintIndex */
	protected final int field_178213_b;
	/** face */
	protected final Direction field_178214_c;
	/** sprite */
	protected final TextureAtlasSprite field_187509_d;
	/** applyDiffuseLighting */
	private final boolean field_239286_e_;

	public BakedQuad(int[] vertexDataIn, int tintIndexIn, Direction faceIn, TextureAtlasSprite spriteIn, boolean applyDiffuseLighting) {
		this.field_178215_a = vertexDataIn;
		this.field_178213_b = tintIndexIn;
		this.field_178214_c = faceIn;
		this.field_187509_d = spriteIn;
		this.field_239286_e_ = applyDiffuseLighting;
	}

	/** getVertexData */
	public int[] func_178209_a() {
		return this.field_178215_a;
	}

	/** hasTintIndex */
	public boolean func_178212_b() {
		return this.field_178213_b != -1;
	}

	/** getTintIndex */
	public int func_178211_c() {
		return this.field_178213_b;
	}

	/** getFace */
	public Direction func_178210_d() {
		return this.field_178214_c;
	}

	/** getSprite */
	public TextureAtlasSprite func_187508_a() {
		return this.field_187509_d;
	}

	/** applyDiffuseLighting */
	public boolean func_239287_f_() {
		return this.field_239286_e_;
	}
}
