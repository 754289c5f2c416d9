// Stand-in for Minecraft 1.16.5: EffectType (beneficial, harmful or neutral).
package net.minecraft.potion;

import net.minecraft.util.text.TextFormatting;

public enum EffectType {
	BENEFICIAL(TextFormatting.BLUE),
	HARMFUL(TextFormatting.RED),
	NEUTRAL(TextFormatting.BLUE);

	private final TextFormatting color;

	EffectType(TextFormatting color) {
		this.color = color;
	}

	/** getColor */
	public TextFormatting func_220306_a() {
		return this.color;
	}
}
