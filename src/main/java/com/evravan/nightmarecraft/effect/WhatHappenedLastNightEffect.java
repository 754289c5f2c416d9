/*
 * Takes items away from a server player when the effect is applied and gives them back when it is
 * removed. It uses the shared persistent data instance to hold the items in between, and it flags
 * itself as persistent through the mod's PersistentEffect interface.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.world.data.PersistentData;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class WhatHappenedLastNightEffect extends Effect implements PersistentEffect {
    public WhatHappenedLastNightEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        // The base attribute handling runs first, and then the player's items are handed to the
        // persistent store.
        super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
        if (entityLivingBaseIn instanceof ServerPlayerEntity) {
            PersistentData.getDefaultInstance().removeItemsFromPlayer((ServerPlayerEntity) entityLivingBaseIn);
        }
    }

    @Override
    public void func_111187_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        // This is the removal counterpart: after the base attribute cleanup, the stored items are
        // returned to the same player.
        super.func_111187_a(entityLivingBaseIn, attributeMapIn, amplifier);
        if (entityLivingBaseIn instanceof ServerPlayerEntity) {
            PersistentData.getDefaultInstance().restoreItemsToPlayer((ServerPlayerEntity) entityLivingBaseIn);
        }
    }

    @Override
    public boolean isPersistent() {
        return true;
    }
}
