// Stand-in for Minecraft 1.16.5: IItemColor, the tint of an item stack layer.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
	/** getColor */
	int getColor(ItemStack stack, int tintIndex);
}
