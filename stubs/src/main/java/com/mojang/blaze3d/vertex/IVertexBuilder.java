// Stand-in for Minecraft 1.16.5: IVertexBuilder, the vertex sink renderers write to (nothing is drawn).
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

/**
 * Minecraft's interface also has quad-adding defaults, which this stub leaves out.
 */
public interface IVertexBuilder {
	/** pos */
	IVertexBuilder func_225582_a_(double x, double y, double z);

	/** color (0..255) */
	IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

	/** tex */
	IVertexBuilder func_225583_a_(float u, float v);

	/** overlay */
	IVertexBuilder func_225585_a_(int u, int v);

	/** lightmap */
	IVertexBuilder func_225587_b_(int u, int v);

	/** normal */
	IVertexBuilder func_225584_a_(float x, float y, float z);

	/** endVertex */
	void func_181675_d();

	/** addVertex: one full vertex */
	default void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV, int overlayUV, int lightmapUV, float normalX, float normalY, float normalZ) {
		func_225582_a_(x, y, z);
		func_227885_a_(red, green, blue, alpha);
		func_225583_a_(texU, texV);
		func_227891_b_(overlayUV);
		func_227886_a_(lightmapUV);
		func_225584_a_(normalX, normalY, normalZ);
		func_181675_d();
	}

	/** color (0..1) */
	default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
		return func_225586_a_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}

	/** lightmap (packed) */
	default IVertexBuilder func_227886_a_(int lightmapUV) {
		return func_225587_b_(lightmapUV & 0xFFFF, lightmapUV >> 16 & 0xFFFF);
	}

	/** overlay (packed) */
	default IVertexBuilder func_227891_b_(int overlayUV) {
		return func_225585_a_(overlayUV & 0xFFFF, overlayUV >> 16 & 0xFFFF);
	}

	/** pos through a pose matrix */
	default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
		Vector4f v = new Vector4f(x, y, z, 1.0F);
		v.func_229372_a_(matrix);
		return func_225582_a_(v.func_195910_a(), v.func_195913_b(), v.func_195914_c());
	}

	/** normal through a normal matrix */
	default IVertexBuilder func_227887_a_(Matrix3f matrix, float x, float y, float z) {
		Vector3f v = new Vector3f(x, y, z);
		v.func_229188_a_(matrix);
		return func_225584_a_(v.func_195899_a(), v.func_195900_b(), v.func_195902_c());
	}
}
