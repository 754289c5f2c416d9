/*
 * Item-for-item vendor trade that each player can complete only once, tracked by a tag in
 * InteractionsCapability. The tag is the trade id as a string, or an explicit value from the
 * TradeItem constructor. Trades that share a tag therefore count as one, and buying any of them
 * hides all of them. canTrade rejects multiples, missing cost items and a full inventory, in that
 * order. execute takes the cost, hands over the goods and then stores the tag.
 */
package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;

public class UniqueVendorTrade extends AbstractVendorTrade {
    private final String tag;

    /**
     * The shorter constructors fill any missing amount with 1.
     */
    public UniqueVendorTrade(Item costItem, Item sellItem) {
        this(costItem, 1, sellItem, 1);
    }

    public UniqueVendorTrade(Item costItem, int costAmount, Item sellItem) {
        this(costItem, costAmount, sellItem, 1);
    }

    public UniqueVendorTrade(Item costItem, Item sellItem, int sellAmount) {
        this(costItem, 1, sellItem, sellAmount);
    }

    public UniqueVendorTrade(Item costItem, int costAmount, Item sellItem, int sellAmount) {
        super(costItem, costAmount, sellItem, sellAmount);
        tag = String.valueOf(getId());
    }

    public UniqueVendorTrade(TradeItem cost, TradeItem sell, String tag) {
        super(cost, sell);
        this.tag = tag;
    }

    @Override
    public boolean available(PlayerEntity costumer) {
        return super.available(costumer) && !InteractionsCapability.has(costumer, tag);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        if(mul > 1) return CanTradeResult.UNIQUE;
        if(!Helpers.hasItem(costumer, getCost().item(), getCost().quantity))
            return CanTradeResult.NOT_ENOUGH;
        if(!Helpers.hasInventorySpace(costumer, mul, getSelling().item()))
            return CanTradeResult.INV_FULL;
        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        Helpers.removeItem(costumer, getCost().item(), getCost().quantity);
        // A single item is given as the TradeItem's own stack; larger amounts are given as item
        // plus count.
        if (getSelling().quantity==1) {
            Helpers.giveItem(costumer, getSelling().stack());
        } else {
            Helpers.giveItem(costumer, getSelling().item(), getSelling().quantity);
        }
        InteractionsCapability.addTag(costumer, tag);
    }

}
