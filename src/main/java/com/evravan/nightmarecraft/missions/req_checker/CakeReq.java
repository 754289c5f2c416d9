/*
 * Requirement on a cake tier: check compares the player's value from PlayerCakeHelper for the
 * named cake with the required tier, and award grants the per-tier cake advancements.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CakeReq extends PlayerReq {
    private final String cake;
    private final int reqTier;

    public CakeReq(PlayerCakeHelper.CAKE cake, int reqTier) {
        // The enum's string form becomes the cake key used in advancement ids and translation
        // keys.
        this(cake.toString(), reqTier);
    }

    public CakeReq(String cake, int reqTier) {
        this.cake = cake;
        this.reqTier = reqTier;
    }

    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        return reqTier <= PlayerCakeHelper.getCakeValue(player, cake, 4) ? null : new TranslationTextComponent("script.nightmarecraft.missing_cake", reqTier, cake);
    }

    @Override
    public void award(ServerPlayerEntity player) {
        // Grants tiers 0 through reqTier inclusive, so reqTier 2 grants eat_<cake>_cake_0, _1 and
        // _2; a negative tier grants none.
        for (int i = 0; i <= reqTier; i++) {
            Helpers.grantAdvancement(player, new ResourceLocation("nightmarecraft:cakes/eat_" + cake + "_cake_" + i));
        }
    }

    @Nullable
    @Override
    public ITextComponent getName() {
        return new TranslationTextComponent("item.nightmarecraft." + cake + "_cake_tier_" + reqTier);
    }

}
