package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Coin purchase allowed once per player. A tag under this trade's id marks it as bought.
 */
public class UniqueBuyTrade extends BuyVendorTrade {

    public UniqueBuyTrade(CoinCapability.Type type, int cost, Item sell) {
        this(type, cost, new ItemStack(sell));
    }

    public UniqueBuyTrade(CoinCapability.Type type, int cost, ItemStack sell){
        super(type, cost, sell);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        // Only a single purchase per call is allowed.
        if (mul > 1) return CanTradeResult.UNIQUE;

        return super.canTrade(costumer, mul);
    }

    @Override
    public boolean available(PlayerEntity costumer) {
        // Once the tag is present, the trade stays unavailable for that player.
        return super.available(costumer)  && !InteractionsCapability.has(costumer, getTag());
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        // Payment and item come first. The tag is only added afterwards.
        super.execute(costumer, mul);

        InteractionsCapability.addTag(costumer, getTag());
    }

    private String getTag() {
        return String.valueOf(getId());
    }
}
