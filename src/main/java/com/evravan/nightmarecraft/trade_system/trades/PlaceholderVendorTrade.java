package com.evravan.nightmarecraft.trade_system.trades;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;

/**
 * Behaves like a unique trade, except the trade check always passes.
 */
public class PlaceholderVendorTrade extends UniqueVendorTrade {
    public PlaceholderVendorTrade(Item costItem, Item sellItem) {
        super(costItem, sellItem);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        return CanTradeResult.TRUE;
    }
}
