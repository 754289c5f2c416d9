// Stand-in for Minecraft 1.16.5: LootFunction (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class LootFunction {
	public static interface Builder<T, U> {
	}
	public static class Serializer<T> {
	}
}
