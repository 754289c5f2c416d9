package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.trade_system.TradeItem;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ExchangeVendorTrade extends AbstractVendorTrade {
    /**
     * These are coin types. They are separate from the parent's private cost and sell TradeItems.
     */
    private final CoinCapability.Type cost;
    private final CoinCapability.Type sell;

    public ExchangeVendorTrade(CoinCapability.Type cost, int costAmount, CoinCapability.Type sell, int sellAmount) {
        super(new TradeItem(cost.item(), costAmount), new TradeItem(sell.item(), sellAmount));
        this.cost = cost;
        this.sell = sell;
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        if (!CoinCapability.has(costumer, cost, getCost().quantity * mul)) return CanTradeResult.NOT_ENOUGH;

        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        // Example: 10 gold for 1 emerald at mul 3 removes 30 gold and adds 3 emerald.
        CoinCapability.remove(costumer, cost, getCost().quantity * mul);
        CoinCapability.add(costumer, sell, getSelling().quantity * mul);
    }
}
