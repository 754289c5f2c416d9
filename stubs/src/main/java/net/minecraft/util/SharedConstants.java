// Stand-in for Minecraft 1.16.5: SharedConstants (game-wide constants, version).
package net.minecraft.util;

public class SharedConstants {
	/** developmentMode */
	public static boolean field_206244_b = false;

	/** getVersion */
	public static MinecraftVersion func_215069_a() {
		return MinecraftVersion.INSTANCE;
	}

	/** isAllowedCharacter */
	public static boolean func_71566_a(char c) {
		return c != 167 && c >= ' ' && c != 127;
	}

	/** filterAllowedCharacters */
	public static String func_71565_a(String input) {
		StringBuilder sb = new StringBuilder();
		for (char c : input.toCharArray()) {
			if (func_71566_a(c)) sb.append(c);
		}
		return sb.toString();
	}
}
