// Stand-in for Minecraft 1.16.5: ItemPredicate (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class ItemPredicate {
	public static interface Builder<T, U> {
	}
}
