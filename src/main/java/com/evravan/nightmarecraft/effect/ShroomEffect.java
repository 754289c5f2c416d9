/*
 * Base for shroom effects: ready on every tick, with a persistence flag fixed at construction
 * (false by default) and no curative items.
 */
package com.evravan.nightmarecraft.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ShroomEffect extends CustomEffect implements PersistentEffect {
    protected boolean persistent;

    public ShroomEffect(int liquidColorIn) {
        this(liquidColorIn, false);
    }

    public ShroomEffect(int liquidColorIn, boolean persistent) {
        super(liquidColorIn);
        this.persistent = persistent;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return persistent;
    }

    public List<ItemStack> getCurativeItems() {
        // A new list on each call, so a caller that changes it affects no other call.
        return new ArrayList<>();
    }
}
