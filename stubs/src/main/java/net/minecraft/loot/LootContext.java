// Stand-in for Minecraft 1.16.5: LootContext (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class LootContext {
	public static interface Builder<T, U> {
	}
	public static class EntityTarget {
	}
}
