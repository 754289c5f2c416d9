package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;

import java.time.Duration;
import java.time.Instant;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;

/**
 * Coin purchase limited to once per hour. The last purchase time is stored under this trade's id.
 */
public class HourlyBuyTrade extends BuyVendorTrade {

    public HourlyBuyTrade(CoinCapability.Type type, int amount, Item item) {
        super(type, amount, item);
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        // A player with no stored time has never bought this trade, so only the normal checks
        // apply.
        if (!InteractionsCapability.has(costumer, getTag())) return super.canTrade(costumer, mul);

        // Times are epoch seconds. Example: last buy at 1000 clears at 4600.
        long tradeClearTime = InteractionsCapability.getLong(costumer, getTag()) + Duration.ofHours(1).getSeconds();

        if (Instant.now().getEpochSecond() < tradeClearTime) return CanTradeResult.MUST_WAIT;

        return super.canTrade(costumer, mul);
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        long currentTime = Instant.now().getEpochSecond();

        // The time is recorded before the purchase runs.
        InteractionsCapability.putLong(costumer, getTag(), currentTime);

        super.execute(costumer, mul);
    }

    private String getTag() {
        return String.valueOf(getId());
    }
}
