// Stand-in for Minecraft 1.16.5: BlockPos (skeleton: members added as the mod needs them).
package net.minecraft.util.math;

public class BlockPos {
	public static class Mutable {
	}
}
