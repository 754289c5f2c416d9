/*
 * Bundles stacks that are placed together into random empty inventory slots.
 */
package com.evravan.nightmarecraft.deathmatch.config;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TierItem {
    private List<ItemStack> stacks;

    public TierItem(ItemStack... stacks) {
        this.stacks = Arrays.asList(stacks);
    }

    public List<ItemStack> getItems() {
        return stacks;
    }

    /**
     * Probes up to five times the slot count at random, for example 135 probes for 27 slots, and
     * fills empty hits with stacks in list order. Returns true once all stacks are placed and
     * false otherwise; a zero-size inventory returns false at once.
     */
    public boolean placeInInventory(IInventory inv, Random rand) {
        int size = inv.func_70302_i_();
        int currentItem = 0;

        for(int i = 0; i < size * 5; i++) {
            int pos = rand.nextInt(size);
            if(inv.func_70301_a(pos).func_190926_b()) {
                inv.func_70299_a(pos, stacks.get(currentItem).func_77946_l());
                currentItem++;

                if(currentItem >= stacks.size())
                    return true;
            }
        }
        return false;
    }
}
