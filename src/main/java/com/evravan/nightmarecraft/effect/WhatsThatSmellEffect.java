/*
 * A harmful effect that damages players on the server by one percent of their maximum health on
 * each trigger. It sometimes adds three further effects. Triggers come faster at higher
 * amplifiers, and GarbageEntity instances skip the attribute modifiers.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class WhatsThatSmellEffect extends Effect {
    /**
     * One Random per effect object, shared by every entity that ticks through it.
     */
    private final Random rand = new Random();

    public WhatsThatSmellEffect() {
        super(EffectType.HARMFUL, 8104786);
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if ((entity instanceof PlayerEntity) && !entity.field_70170_p.field_72995_K) {
            final float maxHealth = entity.func_110138_aP();
            // Damage scales with maximum health: 20 max health takes 0.2 per trigger.
            entity.func_70097_a(DamageSource.field_76376_m, maxHealth * 0.01f);
            // nextInt(100) returns 0 to 99, and four of those values pass the check, so the extra
            // effects come with a 4 in 100 chance per trigger.
            if (rand.nextInt(100) <= 3) {
                applyPotionIfNotExist(entity, Effects.field_76421_d, 40, 2);
                applyPotionIfNotExist(entity, Effects.field_76440_q, 60, 1);
                applyPotionIfNotExist(entity, Effects.field_76431_k, 200, 1);
            }
        }
    }

    private void applyPotionIfNotExist(LivingEntity entity, Effect effect, int duration, int amplifier) {
        // Whatever the method name says, every call passes a fresh effect instance to the entity,
        // and the entity's own logic decides how it merges with an existing one.
        entity.func_195064_c(new EffectInstance(effect, duration, amplifier));
    }

    @Override
    public void func_111185_a(LivingEntity entityLivingBaseIn, AttributeModifierManager attributeMapIn, int amplifier) {
        // GarbageEntity carries the effect without receiving its attribute modifiers.
        if (!(entityLivingBaseIn instanceof GarbageEntity))
            super.func_111185_a(entityLivingBaseIn, attributeMapIn, amplifier);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // The trigger interval halves with each amplifier level: 0 gives 20 ticks, 1 gives 10, 2
        // gives 5, 3 gives 2, and 4 gives 1. At 5 and above, j is 0 and the effect triggers every
        // tick.
        int j = 20 >> amplifier;

        if (j > 0) {
            return duration % j == 0;
        } else {
            return true;
        }
    }
}
