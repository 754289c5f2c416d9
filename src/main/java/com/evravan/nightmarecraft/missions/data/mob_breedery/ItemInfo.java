/*
 * Describes one equipment item for a mob: the stack, the slot it goes in, and a chance from 0 to 1
 * that MobInfo rolls before equipping it. createItem and copy hand out func_77946_l results of the
 * stored stack, and chance is clamped whenever it is set.
 */
package com.evravan.nightmarecraft.missions.data.mob_breedery;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemInfo {
    private final ItemStack itemStack;
    /**
     * The default of 1 means the item is always equipped, because Math.random never reaches 1.
     */
    private double chance = 1f;
    private final EquipmentSlotType slot;

    public ItemInfo(EquipmentSlotType slot, ItemStack item) {
        this.slot = slot;
        this.itemStack = item;
    }

    public ItemInfo(EquipmentSlotType slot, Item item) {
        this(slot, new ItemStack(item));
    }

    public double getChance() {
        return chance;
    }

    public ItemInfo setChance(double chance) {
        // Clamped to 0..1; for example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.chance = Helpers.limitWithinRange(chance, 0.0, 1.0);
        return this;
    }

    public ItemStack createItem() {
        return itemStack.func_77946_l();
    }

    public EquipmentSlotType getSlot() {
        return slot;
    }

    public ItemInfo copy() {
        // The value goes through setChance again, but it is already in range, so it stays the
        // same.
        return new ItemInfo(slot, itemStack.func_77946_l()).setChance(chance);
    }

    @Override
    public String toString() {
        return "ItemInfo{" +
                "chance=" + chance +
                ", slot=" + slot +
                ", itemStack=" + itemStack.func_77973_b().func_200296_o().getString() +
                '}';
    }
}
