/*
 * Freezes an entity for 1200 when the initial hook runs and plays a sound on it, skipping both
 * when the entity fails the func_70089_S check.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvents;

public class FrostyEarwaxEffect extends ShroomEffect {
    public FrostyEarwaxEffect() {
        super(0);
    }

    @Override
    public void initial(LivingEntity entity) {
        if (!entity.func_70089_S()) {
            return;
        }

        ((LivingEntityDuck)entity).setFrozen(1200);
        // The freeze above needs the entity to implement LivingEntityDuck; the sound plays at
        // volume 1.0 with a pitch of half whatever Helpers.getRandomPitch returns.
        entity.func_184185_a(SoundEvents.field_187561_bM, 1.0F, 0.5f * Helpers.getRandomPitch());
    }
}
