/*
 * Holds an ordered list of ItemInfo entries plus a chance clamped to 0..1. MobInfo.applyToMob
 * checks this chance before it looks at any item in the list.
 */
package com.evravan.nightmarecraft.missions.data.mob_breedery;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetItemsInfo {
    private final List<ItemInfo> items = new ArrayList<>();
    /**
     * The default of 1 keeps the set on every roll.
     */
    private double chance = 1f;

    public SetItemsInfo() {
    }

    /**
     * The set's chance is rolled once for all of its items,
     * so items can be kept together; each item still rolls its own chance
     */
    public SetItemsInfo(ItemInfo... itemsInfo) {
        // Items keep the order given, and that order decides which one wins when two share a slot.
        items.addAll(Arrays.asList(itemsInfo));
    }

    public double getChance() {
        return chance;
    }

    public SetItemsInfo setChance(double chance) {
        // Clamped to 0..1; for example, 2.0 becomes 1.0.
        this.chance = Helpers.limitWithinRange(chance, 0.0, 1.0);
        return this;
    }


    public SetItemsInfo addItemInfo(ItemInfo itemInfo) {
        items.add(itemInfo);
        return this;
    }

    public List<ItemInfo> getItemsInfo() {
        // Returns the live list, so a caller that adds to it changes this set.
        return items;
    }

    public SetItemsInfo copy() {
        SetItemsInfo setItemsInfo = new SetItemsInfo()
                .setChance(chance);
        for (ItemInfo itemInfo : items) {
            // Each ItemInfo is copied, so the new set holds no ItemInfo object from this one.
            setItemsInfo.addItemInfo(itemInfo.copy());
        }

        return setItemsInfo;
    }

    @Override
    public String toString() {
        return "SetItemsInfo{" +
                "items=" + items +
                '}';
    }
}
