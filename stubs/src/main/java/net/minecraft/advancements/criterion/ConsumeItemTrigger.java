// Stand-in for Minecraft 1.16.5: ConsumeItemTrigger (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class ConsumeItemTrigger {
	public static class Instance {
	}
}
