// Stand-in for Minecraft 1.16.5: Hand (main or off hand).
package net.minecraft.util;

public enum Hand {
	MAIN_HAND,
	OFF_HAND;
}
