// Stand-in for Minecraft 1.16.5: ClickType (kind of click on a container slot).
package net.minecraft.inventory.container;

public enum ClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL;
}
