package com.evravan.nightmarecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Matrix4f;

/**
 * Float-precision versions of the GUI drawing helpers (lines, filled rectangles, textured
 * quads), for drawing at fractional positions under a scaled matrix. Colours are ARGB.
 */
public class PreciseGuiHelper {

	/** Fills the rectangle between the two corners (in any order). */
	public static void fill(MatrixStack matrixStack, float x1, float y1, float x2, float y2, int color) {
		float minX = Math.min(x1, x2), maxX = Math.max(x1, x2);
		float minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
		float a = (color >> 24 & 255) / 255.0F;
		float r = (color >> 16 & 255) / 255.0F;
		float g = (color >> 8 & 255) / 255.0F;
		float b = (color & 255) / 255.0F;
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		RenderSystem.enableBlend();
		RenderSystem.disableTexture();
		RenderSystem.defaultBlendFunc();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		buffer.func_227888_a_(matrix, minX, maxY, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
		buffer.func_227888_a_(matrix, maxX, maxY, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
		buffer.func_227888_a_(matrix, maxX, minY, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
		buffer.func_227888_a_(matrix, minX, minY, 0.0F).func_227885_a_(r, g, b, a).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
		RenderSystem.enableTexture();
		RenderSystem.disableBlend();
	}

	/** A one-unit-high line from minX to maxX (both included) at y. */
	public static void hLine(MatrixStack matrixStack, float minX, float maxX, float y, int color) {
		if (maxX < minX) {
			float t = minX;
			minX = maxX;
			maxX = t;
		}
		fill(matrixStack, minX, y, maxX + 1.0F, y + 1.0F, color);
	}

	/** A vertical line at x from minY to maxY, scale wide. */
	public static void vLine(MatrixStack matrixStack, float x, float minY, float maxY, int color, float scale) {
		if (maxY < minY) {
			float t = minY;
			minY = maxY;
			maxY = t;
		}
		fill(matrixStack, x, minY, x + scale, maxY, color);
	}

	/**
	 * Draws width by height of the bound texture at (x, y, z), taking the area from (u, v) of a
	 * texture texWidth by texHeight in size.
	 */
	public static void blit(MatrixStack matrixStack, float x, float y, float z, float u, float v, float width, float height, float texHeight, float texWidth) {
		float u0 = u / texWidth, u1 = (u + width) / texWidth;
		float v0 = v / texHeight, v1 = (v + height) / texHeight;
		Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_227888_a_(matrix, x, y + height, z).func_225583_a_(u0, v1).func_181675_d();
		buffer.func_227888_a_(matrix, x + width, y + height, z).func_225583_a_(u1, v1).func_181675_d();
		buffer.func_227888_a_(matrix, x + width, y, z).func_225583_a_(u1, v0).func_181675_d();
		buffer.func_227888_a_(matrix, x, y, z).func_225583_a_(u0, v0).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}
}
