// Stand-in for Minecraft 1.16.5: Biome (skeleton: members added as the mod needs them).
package net.minecraft.world.biome;

public class Biome {
	public static class Category {
	}
}
