// Stand-in for Minecraft 1.16.5: AdvancementRewards (skeleton: members added as the mod needs them).
package net.minecraft.advancements;

public class AdvancementRewards {
	public static interface Builder<T, U> {
	}
}
