/*
 * Swaps two player-inventory slots by reading both stacks before writing either; equal indices
 * leave the slot as it was.
 */
package com.evravan.nightmarecraft.util;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class InventoryUtil {
    public static void swapItems(PlayerInventory inventory, int i, int j) {
        ItemStack stackA = inventory.func_70301_a(i);
        ItemStack stackB = inventory.func_70301_a(j);
        inventory.func_70299_a(i, stackB);
        inventory.func_70299_a(j, stackA);
    }
}
