// Stand-in for Minecraft 1.16.5: PlacedBlockTrigger (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class PlacedBlockTrigger {
	public static class Instance {
	}
}
