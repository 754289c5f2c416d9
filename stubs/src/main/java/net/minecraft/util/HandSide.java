// Stand-in for Minecraft 1.16.5: HandSide (left or right).
package net.minecraft.util;

public enum HandSide {
	LEFT,
	RIGHT;

	/** opposite */
	public HandSide func_188468_a() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
