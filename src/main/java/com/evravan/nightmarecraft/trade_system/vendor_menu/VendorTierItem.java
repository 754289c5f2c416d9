/*
 * Menu entry of type TIER with a name and an icon item.
 */
package com.evravan.nightmarecraft.trade_system.vendor_menu;

import net.minecraft.item.Item;

public class VendorTierItem extends VendorItem{
    public final Item icon;
    public final String tierName;
    public final int tier;

    public VendorTierItem(String tierName, Item icon) {
        this.tierName = tierName;
        // The tier number is the name's hashCode, so equal names always give equal tiers.
        this.tier = tierName.hashCode();
        this.icon = icon;
    }

    @Override
    public ItemType getType() {
        return ItemType.TIER;
    }

}
