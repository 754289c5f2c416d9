// Stand-in for Minecraft 1.16.5: Advancement (skeleton: members added as the mod needs them).
package net.minecraft.advancements;

public interface Advancement {
	public static interface Builder<T, U> {
	}
}
