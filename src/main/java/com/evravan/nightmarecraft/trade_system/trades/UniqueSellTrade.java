/*
 * Sells a fixed number of coins of one CoinCapability.Type for items, at most once per player. The
 * trade's id, as a string, is the tag: available hides the trade once InteractionsCapability holds
 * that tag, and canTrade allows only a single unit. execute takes the items, adds the coins and
 * then records the tag.
 */
package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;

public class UniqueSellTrade extends AbstractVendorTrade {
    private final CoinCapability.Type type;

    public UniqueSellTrade(Item costItem, int costAmount, CoinCapability.Type sell, int sellAmount) {
        // The base trade is given the coin type's item as its selling item, while execute pays
        // through CoinCapability.
        super(costItem, costAmount, sell.item().get(), sellAmount);
        type = sell;
    }

    @Override
    public boolean available(PlayerEntity costumer) {
        return super.available(costumer) && !InteractionsCapability.has(costumer, getTag());
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        if(mul > 1) return CanTradeResult.UNIQUE;
        if(!Helpers.hasItem(costumer, getCost().item(), getCost().quantity))
            return AbstractVendorTrade.CanTradeResult.NOT_ENOUGH;
        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        Helpers.removeItem(costumer, getCost().item(), getCost().quantity);
        CoinCapability.add(costumer, type, getSelling().quantity);
        InteractionsCapability.addTag(costumer, getTag());
    }

    private String getTag() {
        return String.valueOf(getId());
    }
}
