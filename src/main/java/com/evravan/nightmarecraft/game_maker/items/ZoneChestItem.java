/*
 * Block item that keeps a fixed tier number set at construction; ZoneChestItemModel reads that
 * tier to pick which model and texture to show.
 */
package com.evravan.nightmarecraft.game_maker.items;

import com.evravan.nightmarecraft.items.GeoBlockItem;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class ZoneChestItem extends GeoBlockItem {
    protected final int tier;

    public ZoneChestItem(Block blockIn, Item.Properties builder, int tier) {
        super(blockIn, builder);
        this.tier = tier;
    }

    public int getTier() {
        return this.tier;
    }
}
