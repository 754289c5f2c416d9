// Stand-in for Minecraft 1.16.5: BufferBuilder, collects vertices between begin and finishDrawing (counts them).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultColorVertexBuilder;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.IVertexConsumer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder extends DefaultColorVertexBuilder implements IVertexConsumer {
	/** vertexFormat */
	private VertexFormat field_179011_q;
	/** fastFormat */
	private boolean field_227826_s_;
	/** fullFormat */
	private boolean field_227827_t_;
	/** vertexCount */
	private int field_227824_l_;
	/** drawMode */
	private int field_179006_k;
	/** isDrawing */
	private boolean field_179010_r;
	private int finishedVertices;

	/**
	 * The size is ignored and no memory is reserved, whereas the game allocates a byte buffer of
	 * that size.
	 */
	public BufferBuilder(int bufferSizeIn) {
	}

	/** begin */
	public void func_181668_a(int glMode, VertexFormat format) {
		if (this.field_179010_r) {
			throw new IllegalStateException("Already building!");
		}
		this.field_179010_r = true;
		this.field_179006_k = glMode;
		this.field_179011_q = format;
		this.field_227824_l_ = 0;
	}

	/** finishDrawing */
	public void func_178977_d() {
		if (!this.field_179010_r) {
			throw new IllegalStateException("Not building!");
		}
		this.field_179010_r = false;
		this.finishedVertices = this.field_227824_l_;
	}

	/** isDrawing */
	public boolean isDrawing() {
		return this.field_179010_r;
	}

	public VertexFormat getVertexFormat() {
		return this.field_179011_q;
	}

	public int getDrawMode() {
		return this.field_179006_k;
	}

	/** vertices in the current (or last finished) batch */
	public int getVertexCount() {
		return this.field_179010_r ? this.field_227824_l_ : this.finishedVertices;
	}

	/**
	 * The vertex element setters drop their values here instead of writing bytes as the game does,
	 * and only func_181675_d changes the count.
	 */
	@Override
	public IVertexBuilder func_225582_a_(double x, double y, double z) {
		return this;
	}

	@Override
	public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
		return this;
	}

	@Override
	public IVertexBuilder func_225583_a_(float u, float v) {
		return this;
	}

	@Override
	public IVertexBuilder func_225585_a_(int u, int v) {
		return this;
	}

	@Override
	public IVertexBuilder func_225587_b_(int u, int v) {
		return this;
	}

	@Override
	public IVertexBuilder func_225584_a_(float x, float y, float z) {
		return this;
	}

	/** addVertex (SRG name): goes through the MCP-named one */
	@Override
	public void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV, int overlayUV, int lightmapUV, float normalX, float normalY, float normalZ) {
		this.addVertex(x, y, z, red, green, blue, alpha, texU, texV, overlayUV, lightmapUV, normalX, normalY, normalZ);
	}

	/** addVertex: one full vertex at once (mixin target) */
	public void addVertex(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV, int overlayUV, int lightmapUV, float normalX, float normalY, float normalZ) {
		super.func_225588_a_(x, y, z, red, green, blue, alpha, texU, texV, overlayUV, lightmapUV, normalX, normalY, normalZ);
	}

	@Override
	public void func_181675_d() {
		++this.field_227824_l_;
	}
}
