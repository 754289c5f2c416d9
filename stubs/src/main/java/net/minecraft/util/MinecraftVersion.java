// Stand-in for Minecraft 1.16.5: MinecraftVersion (the game version and its world data version).
package net.minecraft.util;

public class MinecraftVersion {
	public static final MinecraftVersion INSTANCE = new MinecraftVersion();

	public String getId() {
		return "1.16.5";
	}

	public String getName() {
		return "1.16.5";
	}

	public int getWorldVersion() {
		return 2586;
	}
}
