// Stand-in for Minecraft 1.16.5: BossInfo (skeleton: members added as the mod needs them).
package net.minecraft.world;

public class BossInfo {
	public static class Color {
	}
	public static class Overlay {
	}
}
