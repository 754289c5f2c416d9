// Stand-in for Minecraft 1.16.5: IContainerListener, what a menu tells about its changed slots and tracked ints (the host's server player sends them to its client).
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
	/** sendSlotContents */
	void func_71111_a(Container containerToSend, int slotInd, ItemStack stack);

	/** sendWindowProperty */
	void func_71112_a(Container containerIn, int varToUpdate, int newValue);
}
