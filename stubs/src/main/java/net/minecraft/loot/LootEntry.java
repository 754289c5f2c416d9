// Stand-in for Minecraft 1.16.5: LootEntry (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class LootEntry {
	public static interface Builder<T, U> {
	}
}
