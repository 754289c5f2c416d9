// Stand-in for Minecraft 1.16.5: Heightmap (skeleton: members added as the mod needs them).
package net.minecraft.world.gen;

public class Heightmap {
	public static class Type {
	}
}
