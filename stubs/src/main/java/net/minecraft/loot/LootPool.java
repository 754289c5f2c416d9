// Stand-in for Minecraft 1.16.5: LootPool (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class LootPool {
	public static interface Builder<T, U> {
	}
}
