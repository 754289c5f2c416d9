// Stand-in for Minecraft Forge 1.16.5: IItemHandlerModifiable, an item handler whose slots can be set directly.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, @Nonnull ItemStack stack);
}
