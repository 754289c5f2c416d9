// Stand-in for Minecraft 1.16.5: MinecartEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.item.minecart;

public class MinecartEntity {
}
