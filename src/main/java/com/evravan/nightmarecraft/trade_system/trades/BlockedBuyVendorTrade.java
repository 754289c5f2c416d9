package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;

/**
 * Still listed like any coin purchase, but canTrade never allows it.
 */
public class BlockedBuyVendorTrade extends BuyVendorTrade {

    public BlockedBuyVendorTrade(CoinCapability.Type type, int amount, Item item) {
        super(type, amount, item);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        return CanTradeResult.FUTURE_FEATURE;
    }
}
