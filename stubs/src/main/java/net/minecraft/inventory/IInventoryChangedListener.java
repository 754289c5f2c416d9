// Stand-in for Minecraft 1.16.5: IInventoryChangedListener (skeleton: members added as the mod needs them).
package net.minecraft.inventory;

public interface IInventoryChangedListener {
}
