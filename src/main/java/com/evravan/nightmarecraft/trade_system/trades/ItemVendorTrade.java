package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Swaps one item for another, with no coins involved.
 */
public class ItemVendorTrade extends AbstractVendorTrade {
    private final ItemStack sell;

    public ItemVendorTrade(Item cost, Item sell) {
        this(cost, 1, sell);
    }

    public ItemVendorTrade(Item cost, int costAmount, Item sell) {
        this(cost, costAmount, new ItemStack(sell));
    }

    public ItemVendorTrade(ItemStack cost, ItemStack sell) {
        this(cost.func_77973_b(), cost.func_190916_E(), sell);
    }

    public ItemVendorTrade(Item cost, int costAmount, ItemStack sell) {
        super(new TradeItem(cost, costAmount), new TradeItem(sell));
        this.sell = sell;
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        // Example: cost 2 at mul 5 needs 10 of the cost item.
        if (!Helpers.hasItem(costumer, getCost().item(), getCost().quantity * mul)) return CanTradeResult.NOT_ENOUGH;
        // Space is checked for the whole output, mul times the sell quantity.
        if (!Helpers.hasInventorySpace(costumer, mul * getSelling().quantity, getSelling().item())) return CanTradeResult.INV_FULL;

        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        Helpers.removeItem(costumer, getCost().item(), getCost().quantity * mul);

        // The sell stack is handed out once per multiple of the trade.
        for (int i = 0; i < mul; i++) {
            Helpers.giveItem(costumer, sell.func_77946_l());
        }
    }
}
