// Stand-in for Minecraft 1.16.5: CrossbowItem (skeleton: members added as the mod needs them).
package net.minecraft.item;

public class CrossbowItem {
}
