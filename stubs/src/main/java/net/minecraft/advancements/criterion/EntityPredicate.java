// Stand-in for Minecraft 1.16.5: EntityPredicate (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class EntityPredicate {
	public static class AndPredicate {
	}
	public static interface Builder<T, U> {
	}
}
