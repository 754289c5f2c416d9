// Stand-in for Minecraft 1.16.5: Color (a text colour, from an int or a TextFormatting).
package net.minecraft.util.text;

import javax.annotation.Nullable;

public final class Color {
	private final int color;
	@Nullable
	private final String name;

	private Color(int color, String name) {
		this.color = color;
		this.name = name;
	}

	private Color(int color) {
		this(color, null);
	}

	/** getColor */
	public int func_240742_a_() {
		return this.color;
	}

	public int getColor() {
		return this.color;
	}

	/** getName: the formatting name, or #rrggbb */
	public String func_240747_b_() {
		return this.name != null ? this.name : String.format("#%06X", this.color);
	}

	/** fromTextFormatting */
	@Nullable
	public static Color func_240744_a_(TextFormatting f) {
		Integer c = f.func_211163_e();
		return c == null ? null : new Color(c, f.func_96297_d());
	}

	/** fromInt */
	public static Color func_240743_a_(int color) {
		return new Color(color & 0xFFFFFF);
	}

	/** fromHex: "#rrggbb" or a formatting name */
	@Nullable
	public static Color func_240745_a_(String s) {
		if (s.startsWith("#")) {
			try {
				return func_240743_a_(Integer.parseInt(s.substring(1), 16));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		// Names are matched here after lower-casing and dropping every non-letter, so "Dark_Red"
		// gives a colour; Minecraft looks the exact name up in its name-to-colour map.
		TextFormatting f = TextFormatting.func_96300_b(s);
		return f == null || !f.func_96302_c() ? null : func_240744_a_(f);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof Color && ((Color) o).color == this.color);
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.color);
	}

	@Override
	public String toString() {
		return func_240747_b_();
	}
}
