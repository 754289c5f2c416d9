// Stand-in for Minecraft 1.16.5: DyeColor (the sixteen dye colours).
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum DyeColor implements IStringSerializable {
	WHITE(0, "white", 16383998, 15790320),
	ORANGE(1, "orange", 16351261, 15435844),
	MAGENTA(2, "magenta", 13061821, 12801229),
	LIGHT_BLUE(3, "light_blue", 3847130, 6719955),
	YELLOW(4, "yellow", 16701501, 14602026),
	LIME(5, "lime", 8439583, 4312372),
	PINK(6, "pink", 15961002, 14188952),
	GRAY(7, "gray", 4673362, 4408131),
	LIGHT_GRAY(8, "light_gray", 10329495, 11250603),
	CYAN(9, "cyan", 1481884, 2651799),
	PURPLE(10, "purple", 8991416, 8073150),
	BLUE(11, "blue", 3949738, 2437522),
	BROWN(12, "brown", 8606770, 5320730),
	GREEN(13, "green", 6192150, 3887386),
	RED(14, "red", 11546150, 11743532),
	BLACK(15, "black", 1908001, 1973019);

	private final int id;
	private final String translationKey;
	private final int colorValue;
	private final int fireworkColor;

	DyeColor(int id, String translationKey, int colorValue, int fireworkColor) {
		this.id = id;
		this.translationKey = translationKey;
		this.colorValue = colorValue;
		this.fireworkColor = fireworkColor;
	}

	/** getId */
	public int func_196059_a() { return id; }
	/** getTranslationKey */
	public String func_176762_d() { return translationKey; }
	/** getColorValue */
	public int func_218388_g() { return colorValue; }
	/** getFireworkColor */
	public int func_196060_f() { return fireworkColor; }

	/** byId */
	public static DyeColor func_196056_a(int id) {
		return id < 0 || id >= values().length ? WHITE : values()[id];
	}

	/** byTranslationKey */
	public static DyeColor func_204271_a(String name, DyeColor fallback) {
		for (DyeColor c : values()) {
			if (c.translationKey.equals(name)) {
				return c;
			}
		}
		return fallback;
	}

	@Override
	public String func_176610_l() { return translationKey; }

	@Override
	public String toString() { return translationKey; }
}
