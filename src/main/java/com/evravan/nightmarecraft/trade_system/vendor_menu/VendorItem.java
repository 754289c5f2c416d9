/*
 * Base of vendor menu entries: each holds two player predicates, defaulting to always available
 * and never blocked, and reports an ItemType of TRADE, TIER or BACK.
 */
package com.evravan.nightmarecraft.trade_system.vendor_menu;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;

public abstract class VendorItem {
    public Predicate<PlayerEntity> availablePredicate = (p) -> true;
    public Predicate<PlayerEntity> blockedPredicate = (p) -> false;

    public boolean available(PlayerEntity player) {
        return availablePredicate.test(player);
    }

    public VendorItem setAvailable(Predicate<PlayerEntity> pred) {
        availablePredicate = pred; return this;
    }

    public boolean blocked(PlayerEntity player) {
        return blockedPredicate.test(player);
    }

    /**
     * Unlike setAvailable, this returns nothing and cannot be chained.
     */
    public void setBlocked(Predicate<PlayerEntity> pred) {
        blockedPredicate = pred;
    }

    public abstract ItemType getType();

    public enum ItemType {
        TRADE, TIER, BACK
    }

}
