/*
 * A three-row chest menu registered as TROLL_CHEST whose slots cannot be used, because every click
 * is turned away before the parent's handling runs.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.init.ModContainerTypes;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;

public class TrollChestContainer extends ChestContainer {
    public TrollChestContainer(int id, PlayerInventory playerInventory) {
        // With no backing inventory given, the menu gets a fresh 27-slot Inventory, which matches
        // the 3 rows of 9 passed to the parent.
        this(id, playerInventory, new Inventory(27));
    }

    public TrollChestContainer(int id, PlayerInventory playerInventoryIn, IInventory inventory) {
        super(ModContainerTypes.TROLL_CHEST.get(), id, playerInventoryIn, inventory, 3);
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
        player.func_71053_j();
        return ItemStack.field_190927_a;
    }
}
