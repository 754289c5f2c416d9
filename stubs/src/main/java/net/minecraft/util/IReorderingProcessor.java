// Stand-in for Minecraft 1.16.5: IReorderingProcessor (styled characters in display order).
package net.minecraft.util;

import net.minecraft.util.text.Style;

@FunctionalInterface
public interface IReorderingProcessor {
	IReorderingProcessor field_242232_a = consumer -> true;

	boolean accept(ICharacterConsumer consumer);

	/** fromString */
	static IReorderingProcessor func_242239_a(final String text, final Style style) {
		return consumer -> {
			for (int i = 0; i < text.length(); ) {
				// Lone surrogates pass through unchanged; Minecraft substitutes U+FFFD for them.
				int cp = text.codePointAt(i);
				if (!consumer.accept(i, style, cp)) return false;
				i += Character.charCount(cp);
			}
			return true;
		};
	}

	/** concat */
	static IReorderingProcessor func_242241_a(final IReorderingProcessor a, final IReorderingProcessor b) {
		return consumer -> a.accept(consumer) && b.accept(consumer);
	}
}
