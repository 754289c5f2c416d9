// Stand-in for Minecraft 1.16.5: StandaloneLootEntry (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class StandaloneLootEntry {
	public static interface Builder<T, U> {
	}
}
