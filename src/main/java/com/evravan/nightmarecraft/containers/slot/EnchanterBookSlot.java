package com.evravan.nightmarecraft.containers.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;

/**
 * Book slot of the mod's enchanting table: takes one enchanted book, whose enchantments are moved
 * onto the item in the target slot.
 */
public class EnchanterBookSlot extends Slot {

    public EnchanterBookSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return stack.func_77973_b() instanceof EnchantedBookItem;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }
}
