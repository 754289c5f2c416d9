package com.evravan.nightmarecraft.trade_system.trades;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.LongArrayNBT;
import net.minecraft.nbt.LongNBT;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Item sale capped at maxPerHour units in any rolling hour. The cap is tracked as one timestamp
 * per unit sold.
 */
public class HourlySellTrade extends SellVendorTrade {
    public final long DURATION = Duration.ofHours(1).getSeconds();

    private final int maxPerHour;

    public HourlySellTrade(Item item, CoinCapability.Type type, int amount, int maxPerHour) {
        super(item, type, amount);
        this.maxPerHour = maxPerHour;
    }

    @Override
    public CanTradeResult canTrade(PlayerEntity costumer, int mul) {
        LongArrayNBT array = getTimeMap(costumer);

        // Pruning expired entries happens here, before the remaining slots are compared with mul.
        if (mul <= updateAndTestTimeMap(array)) {
            return super.canTrade(costumer, mul);
        }

        // Nothing is waiting to expire, so mul exceeds the whole hourly cap.
        if (array.isEmpty()) {
            return new CanTradeResult(false, new TranslationTextComponent("vendor_gui.tooltip.wait", 0, 0));
        }

        // Number of timestamps that expire together with the oldest one
        int counter = 0;

        long soonestExpTime = array.get(0).func_150291_c();

        for (LongNBT tradeTime : array) {
            if (tradeTime.func_150291_c() != soonestExpTime) {
                break;
            }

            counter++;
        }

        // Minutes are rounded up. Example: the oldest sale was 1000 s ago, so (3600 − 1000) / 60 =
        // 43.3, which is shown as 44.
        return new CanTradeResult(false, new TranslationTextComponent("vendor_gui.tooltip.wait", counter, (int)Math.ceil((DURATION - (Instant.now().getEpochSecond() - soonestExpTime)) / 60f)));
    }

    @Override
    public void execute(ServerPlayerEntity costumer, int mul) {
        long currentTime = Instant.now().getEpochSecond();
        LongArrayNBT array = getTimeMap(costumer);

        // Appended at the end, so the list stays ordered oldest first. updateAndTestTimeMap relies
        // on that order.
        List<LongNBT> temp = Collections.nCopies(mul, LongNBT.func_229698_a_(currentTime));
        array.addAll(temp);

        InteractionsCapability.put(costumer, getTag(), array);

        super.execute(costumer, mul);
    }

    private String getTag() {
        return String.valueOf(getId());
    }

    private LongArrayNBT getTimeMap(PlayerEntity costumer) {
        INBT tag = InteractionsCapability.get(costumer, getTag());

        LongArrayNBT array;

        // A missing entry, or one of another NBT type, is replaced by an empty array, which is
        // also stored.
        if (tag == null || !tag.func_225647_b_().equals(LongArrayNBT.field_229696_a_)) {
            array = new LongArrayNBT(new ArrayList<>(maxPerHour));

            InteractionsCapability.put(costumer, getTag(), array);
        } else {
            array = (LongArrayNBT)tag;
        }

        return array;
    }

    private int updateAndTestTimeMap(LongArrayNBT array) {
        long currentTime = Instant.now().getEpochSecond();
        Iterator<LongNBT> iterator = array.iterator();

        // Stops at the first entry that has not expired. This only works because entries are kept
        // oldest first.
        while (iterator.hasNext() && iterator.next().func_150291_c() + DURATION < currentTime) {
            iterator.remove();
        }

        // Remaining units that can be sold this hour.
        return maxPerHour - array.size();
    }
}
