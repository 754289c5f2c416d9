package com.evravan.nightmarecraft.game_maker.containers.slots;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * One block of a zone key's zone id: takes a single block item, which names the zone block.
 */
public class ZoneKeySlot extends Slot {

    public ZoneKeySlot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        Block block = Block.func_149634_a(stack.func_77973_b());
        return block != null && block != Blocks.field_150350_a;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }
}
