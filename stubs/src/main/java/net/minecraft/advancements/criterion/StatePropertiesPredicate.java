// Stand-in for Minecraft 1.16.5: StatePropertiesPredicate (skeleton: members added as the mod needs them).
package net.minecraft.advancements.criterion;

public class StatePropertiesPredicate {
	public static interface Builder<T, U> {
	}
}
