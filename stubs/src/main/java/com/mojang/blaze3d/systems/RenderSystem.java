// Stand-in for Minecraft 1.16.5: RenderSystem, GL state calls (kept as plain state, nothing drawn).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.util.math.vector.Matrix4f;

public class RenderSystem {
	private static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
	private static int matrixDepth;
	private static int attribDepth;
	private static boolean blend, depthTest, alphaTest, texture = true, cull = true, lighting, polygonOffset, rescaleNormal;
	private static boolean depthMask = true;

	/**
	 * Each flag below only records state, and no GL call is made, unlike Minecraft.
	 */
	public static float[] getShaderColor() {
		return COLOR.clone();
	}

	public static void color4f(float red, float green, float blue, float alpha) {
		COLOR[0] = red;
		COLOR[1] = green;
		COLOR[2] = blue;
		COLOR[3] = alpha;
	}

	public static void color3f(float red, float green, float blue) {
		color4f(red, green, blue, 1.0F);
	}

	/**
	 * Only counts depth; Minecraft pushes the GL matrix, and the transform methods below, which
	 * would change it, do nothing here.
	 */
	public static void pushMatrix() {
		matrixDepth++;
	}

	public static void popMatrix() {
		// Popping at depth zero is ignored here, where OpenGL would raise a stack underflow error.
		if (matrixDepth > 0) {
			matrixDepth--;
		}
	}

	public static void pushTextureAttributes() {
		attribDepth++;
	}

	public static void popAttributes() {
		if (attribDepth > 0) {
			attribDepth--;
		}
	}

	public static void multMatrix(Matrix4f matrix) {
	}

	public static void rotatef(float angle, float x, float y, float z) {
	}

	public static void scalef(float x, float y, float z) {
	}

	public static void scaled(double x, double y, double z) {
	}

	public static void translatef(float x, float y, float z) {
	}

	public static void translated(double x, double y, double z) {
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static boolean isBlendEnabled() {
		return blend;
	}

	public static void defaultBlendFunc() {
	}

	public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
	}

	public static void blendFunc(int src, int dst) {
	}

	public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
	}

	public static void blendFuncSeparate(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
	}

	public static void enableDepthTest() {
		depthTest = true;
	}

	public static void disableDepthTest() {
		depthTest = false;
	}

	public static void depthMask(boolean flag) {
		depthMask = flag;
	}

	public static void depthFunc(int func) {
	}

	public static void enableAlphaTest() {
		alphaTest = true;
	}

	public static void disableAlphaTest() {
		alphaTest = false;
	}

	public static void alphaFunc(int func, float ref) {
	}

	public static void defaultAlphaFunc() {
	}

	public static void enableTexture() {
		texture = true;
	}

	public static void disableTexture() {
		texture = false;
	}

	public static void bindTexture(int texture) {
	}

	public static void enableCull() {
		cull = true;
	}

	public static void disableCull() {
		cull = false;
	}

	public static void enableLighting() {
		lighting = true;
	}

	public static void disableLighting() {
		lighting = false;
	}

	public static void enableRescaleNormal() {
		rescaleNormal = true;
	}

	public static void disableRescaleNormal() {
		rescaleNormal = false;
	}

	public static void enablePolygonOffset() {
		polygonOffset = true;
	}

	public static void disablePolygonOffset() {
		polygonOffset = false;
	}

	public static void polygonOffset(float factor, float units) {
	}

	public static void shadeModel(int mode) {
	}

	public static void enableFog() {
	}

	public static void disableFog() {
	}

	public static void lineWidth(float width) {
	}

	public static void clear(int mask, boolean checkError) {
	}

	public static void clearColor(float red, float green, float blue, float alpha) {
	}

	public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
	}

	public static void limitDisplayFPS(int fps) {
	}

	public static void setupGui3DDiffuseLighting() {
	}

	/**
	 * Always true here; Minecraft compares the calling thread with its render thread.
	 */
	public static boolean isOnRenderThread() {
		return true;
	}
}
