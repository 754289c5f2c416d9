/*
 * Registers a harmful bleeding effect and a helper that stacks it, so each new application raises
 * the amplifier one above whatever bleed is already active.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

public class BleedingEffect extends Effect {

    public static final DamageSource DAMAGE_SOURCE = new DamageSource("Bleeding");

    public BleedingEffect(int liquidColorIn) {
        super(EffectType.HARMFUL, liquidColorIn);
    }

    public static void applyBleed(LivingEntity living, int duration) {
        // No active bleed gives amplifier 0, and an active bleed at amplifier 2 gives 3, so three
        // calls in a row yield 0, 1, then 2.
        int existingBleedAmp = living.func_70644_a(ModEffects.BLEEDING.get())
                ? living.func_70660_b(ModEffects.BLEEDING.get()).func_76458_c() + 1
                : 0;
        living.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), duration, existingBleedAmp));
    }

}
