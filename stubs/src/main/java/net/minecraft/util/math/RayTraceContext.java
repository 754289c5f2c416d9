// Stand-in for Minecraft 1.16.5: RayTraceContext (skeleton: members added as the mod needs them).
package net.minecraft.util.math;

public class RayTraceContext {
	public static class BlockMode {
	}
	public static class FluidMode {
	}
}
