// Stand-in for Minecraft 1.16.5: IDispenseItemBehavior (what a dispenser does with an item).
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IDispenseItemBehavior {
	/** dispense: returns what stays in the dispenser */
	ItemStack dispense(IBlockSource source, ItemStack stack);
}
