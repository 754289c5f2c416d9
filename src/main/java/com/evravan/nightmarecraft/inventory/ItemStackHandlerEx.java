/*
 * Item handler that can be resized in place and that calls func_76185_a on the default
 * PersistentData instance when a slot changes through the handler.
 */
package com.evravan.nightmarecraft.inventory;

import com.evravan.nightmarecraft.world.data.PersistentData;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

public class ItemStackHandlerEx extends ItemStackHandler {
    public ItemStackHandlerEx(int size) {
        super(size);
    }

    /**
     * Builds a list of the new size filled with ItemStack.field_190927_a, then copies the first
     * min(size, old size) slots through func_77946_l. Example: 27 to 9 keeps slots 0–8; 9 to 27
     * keeps 0–8 and fills 9–26. onContentsChanged is not called.
     */
    public void setSize(int size) {
        NonNullList<ItemStack> stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
        for (int i = 0; i < Math.min(size, this.stacks.size()); i++) {
            stacks.set(i, this.stacks.get(i).func_77946_l());
        }
        this.stacks = stacks;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        super.deserializeNBT(nbt);
    }

    @Override
    protected void onContentsChanged(int slot) {
        super.onContentsChanged(slot);

        PersistentData.getDefaultInstance().func_76185_a();
    }

    /**
     * Returns the handler's own list, so changes made through it skip onContentsChanged.
     */
    public List<ItemStack> getStacks() {
        return this.stacks;
    }

    /**
     * Sets each slot directly, without calling onContentsChanged.
     */
    public void clear() {
        for (int i = 0; i < this.getSlots(); i++) {
            this.stacks.set(i, ItemStack.field_190927_a);
        }
    }
}
