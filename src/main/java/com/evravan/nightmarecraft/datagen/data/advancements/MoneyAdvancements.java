/*
 * Emits a five-step money advancement chain in which each step is the child of the one before.
 * Each step carries a MoneyTrigger.Instance criterion whose amount is ten times larger than the
 * last, from 1,000 up to 1,000,000,000. Only the Advancement returned by build links one step to
 * the next, so the steps must be built in this order.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import static com.evravan.nightmarecraft.datagen.data.advancements.NmcAdvancementBuilder.nmcAdvBuilder;

import com.evravan.nightmarecraft.advancements.MoneyTrigger;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.util.ResourceLocation;

public class MoneyAdvancements implements Consumer<Consumer<Advancement>> {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("textures/gui/advancements/backgrounds/end.png");

    @Override
    public void accept(Consumer<Advancement> advancementConsumer) {
        money(advancementConsumer);
    }

    private static void money(Consumer<Advancement> advancementConsumer) {
        // The root alone passes the background texture through rootDisplay; the later steps use
        // display, which passes no background.
        Advancement rootMoneyAdvancement = nmcAdvBuilder(ModAdvancements.CASH)
                .rootDisplay(ModItems.GOLD_COIN.get(), BG_TEXTURE)
                .criterion("money_cash", new MoneyTrigger.Instance(1000))
                .build(advancementConsumer);

        Advancement millionare = nmcAdvBuilder(ModAdvancements.MILLIONARE)
                .parent(rootMoneyAdvancement)
                .display(ModItems.GOLD_COIN.get())
                .criterion("money_millionaire", new MoneyTrigger.Instance(1000000))
                .build(advancementConsumer);

        Advancement club8 = nmcAdvBuilder(ModAdvancements.CLUB_8)
                .parent(millionare)
                .display(ModItems.EMERALD_COIN.get())
                .criterion("money_club8", new MoneyTrigger.Instance(10000000))
                .build(advancementConsumer);

        Advancement club9 = nmcAdvBuilder(ModAdvancements.CLUB_9)
                .parent(club8)
                .display(ModItems.DIAMOND_COIN.get())
                .criterion("money_club9", new MoneyTrigger.Instance(100000000))
                .build(advancementConsumer);

        // 1,000,000,000 is the largest power of ten that fits in a Java int literal. A further
        // tenfold step would exceed Integer.MAX_VALUE (2,147,483,647) and would not compile as an
        // int literal.
        nmcAdvBuilder(ModAdvancements.BILLIONARE)
                .parent(club9)
                .display(ModItems.NETHERITE_COIN.get())
                .criterion("money_billionare", new MoneyTrigger.Instance(1000000000))
                .build(advancementConsumer);
    }
}
