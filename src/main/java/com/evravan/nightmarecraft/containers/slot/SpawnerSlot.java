package com.evravan.nightmarecraft.containers.slot;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * The cooker's spawner slot: holds a single animal spawner block, which decides what the cooker
 * produces.
 */
public class SpawnerSlot extends Slot {

    public SpawnerSlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return Block.func_149634_a(stack.func_77973_b()) instanceof AnimalSpawnerBlock;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }
}
