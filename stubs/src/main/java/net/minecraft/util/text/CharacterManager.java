// Stand-in for Minecraft 1.16.5: CharacterManager (text widths and line wrapping by a width function).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class CharacterManager {
	private final CharacterManager.ICharWidthProvider widthProvider;

	public CharacterManager(CharacterManager.ICharWidthProvider widthProvider) {
		this.widthProvider = widthProvider;
	}

	/** getStringWidth(String) */
	public float func_238350_a_(String text) {
		if (text == null) return 0.0F;
		float w = 0.0F;
		for (int i = 0; i < text.length(); ) {
			int cp = text.codePointAt(i);
			w += this.widthProvider.getWidth(cp, Style.field_240709_b_);
			i += Character.charCount(cp);
		}
		return w;
	}

	/** splitLines: wraps at spaces (or anywhere if a word is too long) so no line exceeds maxWidth */
	public List<ITextProperties> func_238362_b_(ITextProperties text, int maxWidth, Style style) {
		List<ITextProperties> lines = new ArrayList<ITextProperties>();
		for (String paragraph : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			float lineWidth = 0.0F;
			int lastSpace = -1;
			for (int i = 0; i < paragraph.length(); ) {
				int cp = paragraph.codePointAt(i);
				float cw = this.widthProvider.getWidth(cp, style);
				if (lineWidth + cw > maxWidth && line.length() > 0) {
					if (lastSpace >= 0) {
						String rest = line.substring(lastSpace + 1);
						lines.add(ITextProperties.func_240652_a_(line.substring(0, lastSpace)));
						line = new StringBuilder(rest);
					} else {
						lines.add(ITextProperties.func_240652_a_(line.toString()));
						line = new StringBuilder();
					}
					lineWidth = func_238350_a_(line.toString());
					lastSpace = -1;
				}
				if (cp == ' ') lastSpace = line.length();
				line.appendCodePoint(cp);
				lineWidth += cw;
				i += Character.charCount(cp);
			}
			lines.add(ITextProperties.func_240652_a_(line.toString()));
		}
		return lines;
	}

	/** the width of one code point in a style */
	@FunctionalInterface
	public interface ICharWidthProvider {
		float getWidth(int codePoint, Style style);
	}
}
