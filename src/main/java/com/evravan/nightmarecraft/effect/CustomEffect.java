/*
 * Base class for effects with extra hooks: initial, finish and performCustomEffect start empty for
 * subclasses to fill. A death listener calls finish for each such effect on an entity that dies.
 */
package com.evravan.nightmarecraft.effect;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CustomEffect extends Effect {

    public CustomEffect(int liquidColorIn) {
        this(EffectType.NEUTRAL, liquidColorIn);
    }

    protected CustomEffect(EffectType type, int liquidColorIn) {
        super(type, liquidColorIn);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Returns true for every duration and amplifier; subclasses such as DwightShrootEffect
        // narrow it.
        return true;
    }

    public void initial(LivingEntity entity) {

    }

    public void finish(LivingEntity entity) {

    }

    /**
     * @param effectInstance The effect instance of this effect
     * @param entity The entity currently under the effects of this custom effect
     */
    public void performCustomEffect(EffectInstance effectInstance, LivingEntity entity) {

    }

    @SubscribeEvent
    public static void finishEffectsOnDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntityLiving();
        Collection<EffectInstance> effects = entity.func_70651_bq();

        effects.forEach(effectInstance -> {
            if (effectInstance.func_188419_a() instanceof CustomEffect) {
                ((CustomEffect)effectInstance.func_188419_a()).finish(entity);
            }
        });
    }

}
