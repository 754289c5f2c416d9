// Stand-in for Minecraft 1.16.5: Unit (the one-value type).
package net.minecraft.util;

public enum Unit {
	INSTANCE;
}
