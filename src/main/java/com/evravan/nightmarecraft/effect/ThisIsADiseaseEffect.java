/*
 * Plays a sound from the mod's sound map at the affected entity every 40 ticks of remaining
 * duration.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;

public class ThisIsADiseaseEffect extends ShroomEffect {
    public ThisIsADiseaseEffect() {
        super(0);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Fires only when the remaining duration is a multiple of 40, which is once every two
        // seconds.
        return duration % 40 == 0;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
        // The pitch is 1.0 plus half the difference of two random floats, so it falls between 0.5
        // and 1.5.
        entity.func_130014_f_().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), SoundInit.soundMap.get("fart"), SoundCategory.PLAYERS, 1.0F, 1.0F + (entity.field_70170_p.field_73012_v.nextFloat() - entity.field_70170_p.field_73012_v.nextFloat()) * 0.5F, false);
    }
}
