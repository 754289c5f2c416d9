// Stand-in for Minecraft 1.16.5: TextFormatting (chat colours and styles with their codes).
package net.minecraft.util.text;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public enum TextFormatting {
	BLACK("BLACK", '0', 0, 0),
	DARK_BLUE("DARK_BLUE", '1', 1, 170),
	DARK_GREEN("DARK_GREEN", '2', 2, 43520),
	DARK_AQUA("DARK_AQUA", '3', 3, 43690),
	DARK_RED("DARK_RED", '4', 4, 11141120),
	DARK_PURPLE("DARK_PURPLE", '5', 5, 11141290),
	GOLD("GOLD", '6', 6, 16755200),
	GRAY("GRAY", '7', 7, 11184810),
	DARK_GRAY("DARK_GRAY", '8', 8, 5592405),
	BLUE("BLUE", '9', 9, 5592575),
	GREEN("GREEN", 'a', 10, 5635925),
	AQUA("AQUA", 'b', 11, 5636095),
	RED("RED", 'c', 12, 16733525),
	LIGHT_PURPLE("LIGHT_PURPLE", 'd', 13, 16733695),
	YELLOW("YELLOW", 'e', 14, 16777045),
	WHITE("WHITE", 'f', 15, 16777215),
	OBFUSCATED("OBFUSCATED", 'k', true),
	BOLD("BOLD", 'l', true),
	STRIKETHROUGH("STRIKETHROUGH", 'm', true),
	UNDERLINE("UNDERLINE", 'n', true),
	ITALIC("ITALIC", 'o', true),
	RESET("RESET", 'r', -1, null);

	private static final Pattern FORMATTING_CODE_PATTERN = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");

	private final String name;
	private final char formattingCode;
	private final boolean fancyStyling;
	private final String controlString;
	private final int colorIndex;
	@Nullable
	private final Integer color;

	TextFormatting(String name, char code, int colorIndex, @Nullable Integer color) {
		this(name, code, false, colorIndex, color);
	}

	TextFormatting(String name, char code, boolean fancy) {
		this(name, code, fancy, -1, null);
	}

	TextFormatting(String name, char code, boolean fancy, int colorIndex, @Nullable Integer color) {
		this.name = name;
		this.formattingCode = code;
		this.fancyStyling = fancy;
		this.colorIndex = colorIndex;
		this.color = color;
		this.controlString = "\u00a7" + code;
	}

	/** isColor */
	public boolean func_96302_c() {
		return !this.fancyStyling && this != RESET;
	}

	/** getColor */
	@Nullable
	public Integer func_211163_e() {
		return this.color;
	}

	/** getFriendlyName */
	public String func_96297_d() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString() {
		return this.controlString;
	}

	/** getValueByName */
	@Nullable
	public static TextFormatting func_96300_b(@Nullable String friendlyName) {
		if (friendlyName == null) return null;
		String n = friendlyName.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
		for (TextFormatting f : values()) {
			if (f.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "").equals(n)) return f;
		}
		return null;
	}

	/** fromFormattingCode */
	@Nullable
	public static TextFormatting func_211165_a(char code) {
		char c = Character.toString(code).toLowerCase(Locale.ROOT).charAt(0);
		for (TextFormatting f : values()) {
			if (f.formattingCode == c) return f;
		}
		return null;
	}
}
