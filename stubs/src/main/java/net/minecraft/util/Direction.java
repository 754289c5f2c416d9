// Stand-in for Minecraft 1.16.5: Direction (skeleton: members added as the mod needs them).
package net.minecraft.util;

public class Direction {
	public static class Axis {
	}
	public static class AxisDirection {
	}
	public static class Plane {
	}
}
