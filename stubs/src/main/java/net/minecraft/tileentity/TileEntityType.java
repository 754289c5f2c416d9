// Stand-in for Minecraft 1.16.5: TileEntityType (skeleton: members added as the mod needs them).
package net.minecraft.tileentity;

public class TileEntityType<T> {
	public static interface Builder<T, U> {
	}
}
