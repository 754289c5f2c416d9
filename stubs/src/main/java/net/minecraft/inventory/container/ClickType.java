// Stand-in for Minecraft 1.16.5: ClickType (skeleton: members added as the mod needs them).
package net.minecraft.inventory.container;

public class ClickType {
}
