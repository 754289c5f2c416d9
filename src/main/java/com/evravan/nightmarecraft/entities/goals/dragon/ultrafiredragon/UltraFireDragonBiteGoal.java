/*
 * A ground bite attack for UltraFireDragonEntity built on BasicAttackGoal, which receives the
 * biting flag, hit handling and sound through the overrides here. It refuses to start while a cake
 * is set, while the dragon flies or while it is busy with another attack.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.ultrafiredragon;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class UltraFireDragonBiteGoal extends BasicAttackGoal {

    private UltraFireDragonEntity entity;

    public UltraFireDragonBiteGoal(UltraFireDragonEntity entity) {
        super(entity, 10, 20, 3);
        this.entity = entity;
        // The reach is derived from the dragon's own func_213311_cf value scaled by 1.4, so a
        // larger dragon bites from farther away.
        this.dist = entity.func_213311_cf() * 1.4F;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        // The cake check comes before the state checks so that eating takes priority over any
        // bite, whatever the dragon is doing.
        if (entity.cake != null) {
            return false;
        }

        if (entity.isEntityFlying() || entity.isDoingStuff()) {
            return false;
        }

        return super.func_75250_a();
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setBiting(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        // A target for which func_70027_ad holds takes a second hit of 10, so it takes 30 in all
        // instead of 20; func_70015_d(2) is then applied in both cases.
        target.func_70097_a(DamageSource.func_76358_a(entity), 20.0F);
        if (target.func_70027_ad()) {
            target.func_70097_a(DamageSource.func_76358_a(entity), 10.0F);
        }
        target.func_70015_d(2);
    }

    @Override
    public void playSound() {
        entity.func_184185_a(SoundInit.soundMap.get("dragon_bite"), 1.0F, Helpers.getRandomPitch());
    }

}
