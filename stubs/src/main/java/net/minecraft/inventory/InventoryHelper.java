// Stand-in for Minecraft 1.16.5: InventoryHelper (skeleton: members added as the mod needs them).
package net.minecraft.inventory;

public class InventoryHelper {
}
