package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Base for every vendor trade. Each trade is keyed by an id that register() sets, and get() looks
 * it up in the static registry.
 */
public abstract class AbstractVendorTrade extends VendorItem {
    /**
     * Shared by all vendors. A later register() with the same id replaces the earlier entry.
     */
    private static final Map<Integer, AbstractVendorTrade> TRADES = new HashMap<>();

    private TradeItem cost;
    private TradeItem sell;

    private int id;

    /**
     * Throws instead of returning null, so callers never get a missing trade.
     */
    public static AbstractVendorTrade get(int id) {
        if (!TRADES.containsKey(id)) {
            throw new RuntimeException("Tried to get an unregistered trade: " + id);
        }

        return TRADES.get(id);
    }

    protected AbstractVendorTrade(Item costItem, int costAmount, Item sellItem, int sellAmount) {
        this(new TradeItem(costItem, costAmount), new TradeItem(sellItem, sellAmount));
    }

    protected AbstractVendorTrade(TradeItem cost, TradeItem sell) {
        this.cost = cost;
        this.sell = sell;
    }

    public TradeItem getCost() { return cost; }
    
    public TradeItem getSelling() { return sell; }

    public int getId() { return id; }

    /**
     * The id depends only on the vendor name and this trade's hashCode, which covers cost and
     * sell. Two trades of one vendor with equal cost and sell get the same id. Subclasses use the
     * id as the key for per-player records, so changing this formula loses those records.
     */
    public void register(String vendor) {
        id = (vendor + "_" + this.hashCode()).hashCode();

        NightmareCraft.LOGGER.debug("Registering Vendor Trade: " + id);

        if (TRADES.containsKey(id)) {
            NightmareCraft.LOGGER.warn("Conflicting trade id: " + id);
        }

        // After the warning the new trade still overwrites the old one under this id.
        TRADES.put(id, this);
    }

    @Override
    public ItemType getType() { return ItemType.TRADE; }

    public abstract CanTradeResult canTrade(PlayerEntity costumer, int mul);

    public abstract void execute(ServerPlayerEntity costumer, int mul);

    /**
     * Cached result of hashCode(). cost and sell are only set in the constructor, so the cached
     * value keeps matching them.
     */
    private int hash = -1;

    @Override
    public int hashCode() {
        if (hash == -1) {
            final int prime = 31;
            hash = 1;
            hash = prime * hash + cost.hashCode();
            hash = prime * hash + sell.hashCode();
        }

        return hash;
    }

    /**
     * Outcome of canTrade: whether the trade may go ahead, plus a translated message for the
     * player.
     */
    public static class CanTradeResult {
        /**
         * Among these constants, only TRUE has result set to true.
         */
        public static CanTradeResult TRUE = new CanTradeResult(true, new TranslationTextComponent("vendor_gui.trade_result.true"));
        public static CanTradeResult NOT_ENOUGH = new CanTradeResult(false, new TranslationTextComponent("vendor_gui.trade_result.poor"));
        public static CanTradeResult INV_FULL = new CanTradeResult(false, new TranslationTextComponent("vendor_gui.trade_result.full"));
        public static CanTradeResult UNIQUE = new CanTradeResult(false, new TranslationTextComponent("vendor_gui.trade_result.unique"));
        public static CanTradeResult FUTURE_FEATURE = new CanTradeResult(false, new TranslationTextComponent("vendor_gui.trade_result.future"));
        public static CanTradeResult MUST_WAIT = new CanTradeResult(false, new TranslationTextComponent("vendor_gui.trade_result.future"));

        public final boolean result;

        private final ITextComponent message;

        CanTradeResult(boolean result, ITextComponent message) {
            this.result = result;
            this.message = message;
        }

        public ITextComponent getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "CanTradeResult{" +
                    "message=" + message.getString() +
                    '}';
        }
    }
}
