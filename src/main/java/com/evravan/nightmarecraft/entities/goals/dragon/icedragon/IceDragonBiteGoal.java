/*
 * Bite attack for the ice dragon built on BasicAttackGoal. The base class runs the timing and
 * target checks. This subclass refuses to start while cake is set or the dragon is flying or busy.
 * On a hit it toggles the entity's bite flag, deals 250 damage sourced from the dragon, and plays
 * the bite sound at a random pitch.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.icedragon;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class IceDragonBiteGoal extends BasicAttackGoal {
    protected IceDragonEntity entity;

    public IceDragonBiteGoal(IceDragonEntity entity) {
        super(entity, 12, 20, 2);
        this.entity = entity;

        // Reach scales with the dragon's func_213311_cf value, so a value of 5 gives a dist of 7.
        this.dist = 1.4f * entity.func_213311_cf();

        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (entity.cake != null) return false;
        if (entity.isEntityFlying() || entity.isDoingStuff()) {
            return false;
        } else {
            return super.func_75250_a();
        }
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setBite(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        target.func_70097_a(DamageSource.func_76358_a(entity), 250f);
    }

    @Override
    public void playSound() {
        entity.func_184185_a(SoundInit.soundMap.get("dragon_bite"), 1f, Helpers.getRandomPitch());
    }

}
