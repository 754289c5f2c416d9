// Stand-in for Minecraft 1.16.5: AbstractGui, the drawing helpers every GUI element inherits (nothing is drawn).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractGui {
	/** BACKGROUND_LOCATION */
	public static final ResourceLocation field_230663_f_ = new ResourceLocation("textures/gui/options_background.png");
	/** STATS_ICON_LOCATION */
	public static final ResourceLocation field_230664_g_ = new ResourceLocation("textures/gui/container/stats_icons.png");
	/** GUI_ICONS_LOCATION */
	public static final ResourceLocation field_230665_h_ = new ResourceLocation("textures/gui/icons.png");

	private int blitOffset;

	/** getBlitOffset */
	public int func_230927_p_() {
		return blitOffset;
	}

	/** setBlitOffset */
	public void func_230926_e_(int value) {
		this.blitOffset = value;
	}

	/** hLine */
	protected void func_238465_a_(MatrixStack matrixStack, int minX, int maxX, int y, int color) {
	}

	/** vLine */
	protected void func_238473_b_(MatrixStack matrixStack, int x, int minY, int maxY, int color) {
	}

	/** fill */
	public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {
	}

	/** fill with a matrix */
	public static void func_238460_a_(Matrix4f matrix, int minX, int minY, int maxX, int maxY, int color) {
	}

	/** fillGradient */
	protected void func_238468_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	/** drawCenteredString */
	public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
		font.func_238405_a_(matrixStack, text, (float) (x - font.func_78256_a(text) / 2), (float) y, color);
	}

	/** drawCenteredString (text component) */
	public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
		// Draws the component from x itself, so it is not centered. Minecraft first shifts x left
		// by half the component's width.
		font.func_243246_a(matrixStack, text, (float) x, (float) y, color);
	}

	/** drawString */
	public static void func_238476_c_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
		font.func_238405_a_(matrixStack, text, (float) x, (float) y, color);
	}

	/** drawString (text component) */
	public static void func_238475_b_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
		font.func_243246_a(matrixStack, text, (float) x, (float) y, color);
	}

	/** blit from the bound texture at this element's offset */
	public void func_238474_b_(MatrixStack matrixStack, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
		func_238464_a_(matrixStack, x, y, blitOffset, (float) uOffset, (float) vOffset, uWidth, vHeight, 256, 256);
	}

	/** blit a sprite */
	public static void func_238470_a_(MatrixStack matrixStack, int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
	}

	/** blit with offset and texture size */
	public static void func_238464_a_(MatrixStack matrixStack, int x, int y, int blitOffset, float uOffset, float vOffset, int uWidth, int vHeight, int textureHeight, int textureWidth) {
	}

	/** blit scaled */
	public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
	}

	/** blit with texture size */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
	}
}
