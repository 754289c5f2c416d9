package com.evravan.nightmarecraft.containers.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/**
 * Lapis slot of the mod's enchanting table; nothing but lapis lazuli goes in.
 */
public class LapisSlot extends Slot {

    public LapisSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return stack.func_77973_b() == Items.field_196128_bn;
    }
}
