// Stand-in for Minecraft 1.16.5: InventoryChangeTrigger (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class InventoryChangeTrigger {
	public static class Instance {
	}
}
