// Stand-in for Minecraft 1.16.5: EntityType (skeleton: members added as the mod needs them).
package net.minecraft.entity;

public class EntityType<T> {
	public static interface Builder<T, U> {
	}
}
