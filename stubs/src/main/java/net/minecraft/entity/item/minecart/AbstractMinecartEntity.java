// Stand-in for Minecraft 1.16.5: AbstractMinecartEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.item.minecart;

public class AbstractMinecartEntity {
	public static class Type {
	}
}
