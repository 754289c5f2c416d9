// Stand-in for Minecraft 1.16.5: IItemProvider (anything that names an item: items and blocks).
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
	/** asItem */
	Item func_199767_j();
}
