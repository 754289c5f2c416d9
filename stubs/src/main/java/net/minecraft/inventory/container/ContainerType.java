// Stand-in for Minecraft 1.16.5: ContainerType (skeleton: members added as the mod needs them).
package net.minecraft.inventory.container;

public class ContainerType<T> {
}
