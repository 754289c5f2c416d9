// Stand-in for Minecraft 1.16.5: FontRenderer, measures text with a fixed glyph width (nothing is drawn).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.CharacterManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.ITextProperties;

public class FontRenderer {
	/** width of one glyph in this stand-in */
	public static final int GLYPH_WIDTH = 6;

	/** FONT_HEIGHT */
	public final int field_78288_b = 9;

	private int drawCalls;
	private final CharacterManager characterManager = new CharacterManager((codePoint, style) -> (float) GLYPH_WIDTH);

	/** getStringWidth */
	public int func_78256_a(String text) {
		// Every code point counts a fixed 6 pixels, unlike Minecraft, which sums real glyph
		// widths, so narrow letters such as i measure wider here.
		return text == null ? 0 : text.codePointCount(0, text.length()) * GLYPH_WIDTH;
	}

	/** getStringPropertyWidth */
	public int func_238414_a_(ITextProperties text) {
		return func_78256_a(textOf(text));
	}

	/** getStringPropertyWidth of a reordering processor: counts its code points */
	public int func_243245_a(IReorderingProcessor text) {
		if (text == null) {
			return 0;
		}
		final int[] count = {0};
		text.accept((index, style, codePoint) -> {
			count[0]++;
			return true;
		});
		return count[0] * GLYPH_WIDTH;
	}

	/** getCharacterManager */
	public CharacterManager func_238420_b_() {
		return this.characterManager;
	}

	/** trimStringToWidth */
	public String func_238412_a_(String text, int width) {
		int max = Math.max(0, width / GLYPH_WIDTH);
		return text.length() <= max ? text : text.substring(0, max);
	}

	/** getWordWrappedHeight */
	public int func_78267_b(String text, int maxLength) {
		// Lines break by character count here, not at word breaks as in Minecraft.
		int perLine = Math.max(1, maxLength / GLYPH_WIDTH);
		int lines = 0;
		for (String paragraph : text.split("\n", -1)) {
			lines += Math.max(1, (paragraph.length() + perLine - 1) / perLine);
		}
		return field_78288_b * lines;
	}

	/** drawStringWithShadow */
	public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
		return draw(x, func_78256_a(text));
	}

	/** drawString */
	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		return draw(x, func_78256_a(text));
	}

	/** drawTextWithShadow (text component) */
	public int func_243246_a(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
		return draw(x, func_238414_a_(text));
	}

	/** drawText (text component) */
	public int func_243248_b(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
		return draw(x, func_238414_a_(text));
	}

	/** drawTextWithShadow (reordering processor) */
	public int func_238407_a_(MatrixStack matrixStack, IReorderingProcessor text, float x, float y, int color) {
		return draw(x, func_243245_a(text));
	}

	/** drawText (reordering processor) */
	public int func_238422_b_(MatrixStack matrixStack, IReorderingProcessor text, float x, float y, int color) {
		return draw(x, func_243245_a(text));
	}

	/** renderString into a buffer */
	public int func_228079_a_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, IRenderTypeBuffer buffer, boolean transparentIn, int colorBackgroundIn, int packedLight) {
		return draw(x, func_78256_a(text));
	}

	/** renderString (reordering processor) into a buffer */
	public int func_238416_a_(IReorderingProcessor text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, IRenderTypeBuffer buffer, boolean transparentIn, int colorBackgroundIn, int packedLight) {
		return draw(x, func_243245_a(text));
	}

	/** renderString (text component) into a buffer */
	public int func_243247_a(ITextComponent text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, IRenderTypeBuffer buffer, boolean transparentIn, int colorBackgroundIn, int packedLight) {
		// The text is ignored here: the result is always x plus 1.
		return draw(x, 0);
	}

	/** how many strings were "drawn" */
	public int getDrawCalls() {
		return drawCalls;
	}

	private int draw(float x, int width) {
		drawCalls++;
		// Nothing is drawn in this stub; only the call is counted.
		return (int) x + width + 1;
	}

	private static String textOf(ITextProperties text) {
		return text == null ? "" : text.getString();
	}
}
