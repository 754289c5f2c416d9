/*
 * Output slot of the enchanter menu that refuses any item put into it. When a stack is taken out,
 * it charges the inputs from the container's handler before the parent's take handling runs.
 */
package com.evravan.nightmarecraft.containers.slot;

import com.evravan.nightmarecraft.containers.EnchanterContainer;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class EnchanterOutputSlot extends Slot {
    private final EnchanterContainer container;

    public EnchanterOutputSlot(IInventory inventoryIn, int index, int xPosition, int yPosition, EnchanterContainer container) {
        super(inventoryIn, index, xPosition, yPosition);
        this.container = container;
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_190901_a(PlayerEntity thePlayer, ItemStack stack) {
        // Charges the inputs through func_70298_a on the handler: getLapisCost() from index 2,
        // then one each from indices 0 and 1, all before super runs.
        container.getHandler().func_70298_a(2, container.getLapisCost());
        container.getHandler().func_70298_a(0, 1);
        container.getHandler().func_70298_a(1, 1);
        return super.func_190901_a(thePlayer, stack);
    }
}
