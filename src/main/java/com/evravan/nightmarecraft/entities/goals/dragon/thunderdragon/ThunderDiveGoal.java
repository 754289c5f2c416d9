/*
 * Thunder-dragon version of DragonDiveAttackGoal that overrides only the impact step. On impact it
 * sets the biting flag and hits the target through ThunderDragonEntity.dealAttackElectrified with
 * 1000, 3000 and a damage source from the dragon. It then ends the dive with setDive(false).
 */
package com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.goals.dragon.DragonDiveAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class ThunderDiveGoal extends DragonDiveAttackGoal {
    /**
     * Kept typed as ThunderDragonEntity so that the impact step can call setBiting and setDive.
     */
    protected ThunderDragonEntity dragon;

    public ThunderDiveGoal(ThunderDragonEntity dragon) {
        super(dragon);
        this.dragon = dragon;
    }

    @Override
    protected void onImpact(LivingEntity target) {
        dragon.setBiting(true);
        ThunderDragonEntity.dealAttackElectrified(target, 1000, 3000,
                DamageSource.func_76358_a(dragon));
        dragon.setDive(false);
    }
}
