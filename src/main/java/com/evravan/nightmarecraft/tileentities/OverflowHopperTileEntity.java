/*
 * Single-slot block entity that, on the server, pulls a stack from the inventory it faces only
 * when that inventory has no empty slot, then pushes its own slot to the block below. Each tick
 * reads the FACING property to find the source block and moves at most one stack into slot 0, and
 * only when slot 0 is empty. It then hands slot 0 to InventoryHelper.sendItemToInventory aimed at
 * the position below.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.mulitblock.InventoryTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.helper.InventoryHelper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

public class OverflowHopperTileEntity extends InventoryTileEntity implements ITickableTileEntity {

    public OverflowHopperTileEntity() {
        super(ModTileEntityTypes.OVERFLOW_HOPPER.get(), 1);
    }

    @Override
    public void func_73660_a() {

        if (!this.field_145850_b.func_201670_d()) { //we are on server

            // The source is the neighbour in the FACING direction, not necessarily the block
            // above.
            Direction dir = func_195044_w().func_177229_b(RotatableBlock.FACING);
            TileEntity in = this.field_145850_b.func_175625_s(this.func_174877_v().func_177972_a(dir));
            if (in instanceof IInventory) {
                IInventory invIn = (IInventory) in;

                // Pulling happens only as overflow: if the source has any empty slot, nothing is
                // taken this tick.
                if (isInventoryIsFull(invIn)) {

                    for (int i = 0; i < invIn.func_70302_i_(); i++) {
                        ItemStack stack = invIn.func_70301_a(i);
                        ItemStack targetStack = this.func_70301_a(0);

                        // Takes the first non-empty slot in index order as a whole stack; the
                        // break limits it to one stack per tick, and an occupied slot 0 blocks
                        // every transfer.
                        if (!stack.func_190926_b() && targetStack.func_190926_b()) {
                            this.func_70299_a(0, stack.func_77946_l());
                            invIn.func_70299_a(i, ItemStack.field_190927_a);
                            break;
                        }
                    }
                }
            }

            // Runs on every server tick, even when nothing was pulled or slot 0 is empty.
            InventoryHelper.sendItemToInventory(this.field_145850_b, this.func_174877_v().func_177977_b(), this.func_70301_a(0), Direction.DOWN);
        }
    }

    /**
     * An inventory with zero slots counts as full, because the loop never finds an empty slot and
     * falls through to true.
     */
    public boolean isInventoryIsFull(IInventory inv) {
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) {
                return false;
            }
        }

        return true;
    }
}
