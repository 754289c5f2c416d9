/*
 * Ammunition item listed in the firearm tab, carrying a fixed tier number set at construction.
 */
package com.evravan.nightmarecraft.items.firearms.misc;

import com.evravan.nightmarecraft.items.ModItemGroup;

import net.minecraft.item.Item;

public class Bullet extends Item {
    public final int tier;

    public Bullet(int tier) {
        super(new Properties().func_200916_a(ModItemGroup.FIREARM_TAB));
        this.tier = tier;
    }
}
