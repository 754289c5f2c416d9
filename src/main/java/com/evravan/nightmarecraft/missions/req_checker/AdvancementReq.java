/*
 * Mission requirement tied to one advancement id: check passes when the player already has it,
 * award grants it, and the id's string form serves as the display text.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import com.evravan.nightmarecraft.util.Helpers;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class AdvancementReq extends PlayerReq {
    private final ResourceLocation advancement;

    public AdvancementReq(Advancement advancement) {
        this(advancement.func_192067_g());
    }

    public AdvancementReq(ResourceLocation advancement) {
        this.advancement = advancement;
    }

    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        // Null means satisfied; otherwise the unmet advancement is reported by its name.
        return Helpers.hasAdvancement(player, advancement) ? null : getName();
    }

    @Override
    public void award(ServerPlayerEntity player) {
        Helpers.grantAdvancement(player, advancement);
    }

    @Nullable
    @Override
    public ITextComponent getName() {
        // The id's namespace:path string is used directly as a translation key.
        return new TranslationTextComponent(advancement.toString());
    }
}
