// Stand-in for Minecraft Forge 1.16.5: DistExecutor (skeleton: members added as the mod needs them).
package net.minecraftforge.fml;

public interface DistExecutor {
	public static interface SafeReferent {
	}
	public static interface SafeRunnable {
	}
}
