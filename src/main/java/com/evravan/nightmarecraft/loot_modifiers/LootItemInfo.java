/*
 * One rollable loot entry: the item, a RangedInt for its stack size, and the chance that
 * LootItemsInfo compares each draw against.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import com.evravan.nightmarecraft.util.RangedInt;

import net.minecraft.item.Item;

public class LootItemInfo {
    public final Item item;
    public final RangedInt count;
    public final double chance;

    public LootItemInfo(Item item, RangedInt count, double chance) {
        this.item = item;
        this.count = count;
        this.chance = chance;
    }
}
