/*
 * Enumerates enhancements with display names, with NONE marking the empty slot.
 */
package com.evravan.nightmarecraft.capabilities.player_enhancements;

public enum Enhancement {
	MAGNETOSPHERE("Magnetosphere"),
	MAGNETOSPHERE_2X("Magnetosphere 2x"),
	BLACK_HOLE("Black Hole"),
	ZERO_GRAVITY("Zero Gravity"),
	NONE("None (Empty)");

	private final String displayName;

	Enhancement(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public boolean isEmpty() {
		return this == NONE;
	}

	public Enhancement next() {
		// This wraps past the last constant: NONE has ordinal 4 of 5, so i becomes 5 and resets to
		// 0, giving MAGNETOSPHERE.
		int i = this.ordinal() + 1;
		Enhancement[] values = values();
		if (i >= values.length) {
			i = 0;
		}
		return values[i];
	}
}
