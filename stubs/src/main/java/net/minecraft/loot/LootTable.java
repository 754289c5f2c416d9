// Stand-in for Minecraft 1.16.5: LootTable (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public interface LootTable {
	public static interface Builder<T, U> {
	}
}
