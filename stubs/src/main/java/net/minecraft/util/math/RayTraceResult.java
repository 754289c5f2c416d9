// Stand-in for Minecraft 1.16.5: RayTraceResult (skeleton: members added as the mod needs them).
package net.minecraft.util.math;

public class RayTraceResult {
	public static class Type {
	}
}
