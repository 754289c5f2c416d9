// Stand-in for Minecraft 1.16.5: ShovelItem (skeleton: members added as the mod needs them).
package net.minecraft.item;

public class ShovelItem {
}
