package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Trade where the player pays coins of one type and receives items.
 */
public class BuyVendorTrade extends AbstractVendorTrade {
    protected final CoinCapability.Type type;

    public BuyVendorTrade(CoinCapability.Type type, int amount, String item, boolean nmcItem) {
        // The registry lookup runs when the supplier is called, not when the trade is built.
        // Without nmcItem, item is used as the full resource name.
        this(type, amount, () -> ForgeRegistries.ITEMS.getValue(new ResourceLocation((nmcItem ? "nightmarecraft:" : "") + item)));
    }

    public BuyVendorTrade(CoinCapability.Type type, int amount, Item item) {
        this(type, amount, () -> item);
    }

    public BuyVendorTrade(CoinCapability.Type type, int amount, Supplier<Item> item) {
        this(type, amount, item, 1);
    }

    public BuyVendorTrade(CoinCapability.Type type, int amount, Item item, int sellAmount) {
        this(type, amount, () -> item, sellAmount);
    }

    public BuyVendorTrade(CoinCapability.Type type, int amount, Supplier<Item> item, int sellAmount) {
        super(new TradeItem(type.item(), amount), new TradeItem(item, sellAmount));
        this.type = type;
    }

    public BuyVendorTrade(CoinCapability.Type type, int amount, ItemStack sell) {
        super(new TradeItem(type.item(), amount), new TradeItem(sell));
        this.type = type;
    }

    @Override
    public boolean blocked(PlayerEntity player) {
        boolean hasSupremacy = false;
        switch(type) {
            case GOLD: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_1"); break;
            case EMERALD: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_2"); break;
            case DIAMOND: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_3"); break;
            case NETHERITE: hasSupremacy = Helpers.hasNMCAdvancement(player, "cakes/eat_supremacy_cake_4"); break;
        }
        return !hasSupremacy || super.blocked(player);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        // Example: cost 8 at mul 4 needs 32 coins of this type.
        if (!CoinCapability.has(costumer, type, getCost().quantity * mul)) return CanTradeResult.NOT_ENOUGH;
        if (!Helpers.hasInventorySpace(costumer, mul, getSelling().item())) return CanTradeResult.INV_FULL;

        return CanTradeResult.TRUE;
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        // Coins are removed before any item is given. canTrade is expected to have passed first.
        CoinCapability.remove(costumer, type, getCost().quantity * mul);

        for (int i = 0; i < mul; i++) {
            Helpers.giveItem(costumer, getSelling().stack());
        }
    }
}
