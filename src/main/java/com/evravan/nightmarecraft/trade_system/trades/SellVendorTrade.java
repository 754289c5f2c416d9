package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.IItemProvider;

/**
 * Trade where the player hands in items and receives coins.
 */
public class SellVendorTrade extends AbstractVendorTrade {
    protected final CoinCapability.Type coinType;

    /**
     * Only the item of cost is kept. costAmount sets the quantity.
     */
    public SellVendorTrade(IItemProvider cost, int costAmount, CoinCapability.Type type, int sellAmount) {
        this(new TradeItem(cost.func_199767_j(), costAmount), type, sellAmount);
    }

    public SellVendorTrade(IItemProvider cost, CoinCapability.Type type, int amount) {
        this(new TradeItem(cost.func_199767_j(), 1), type, amount);
    }

    public SellVendorTrade(TradeItem cost, CoinCapability.Type type, int amount) {
        super(cost, new TradeItem(type.item(), amount));
        this.coinType = type;
    }

    @Override
    public boolean blocked(PlayerEntity player) {
        boolean hasSupremacy = false;
        switch(coinType) {
            case GOLD: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_1"); break;
            case EMERALD: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_2"); break;
            case DIAMOND: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_3"); break;
            case NETHERITE: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_4"); break;
        }

        return !hasSupremacy || super.blocked(player);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity customer, int mul) {
        if (!Helpers.hasItem(customer, getCost().item(), getCost().quantity * mul)) return CanTradeResult.NOT_ENOUGH;

        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity customer, int mul) {
        // Example: cost 4 at mul 3 removes 12 items and adds three times the sell quantity in
        // coins.
        Helpers.removeItem(customer, getCost().item(), getCost().quantity * mul);

        CoinCapability.add(customer, coinType, getSelling().quantity * mul);
    }
}
