// Stand-in for Minecraft 1.16.5: MinMaxBounds (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class MinMaxBounds {
	public static class IntBound {
	}
}
