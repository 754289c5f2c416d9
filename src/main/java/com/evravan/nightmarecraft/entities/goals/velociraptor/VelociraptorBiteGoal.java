/*
 * Configures the shared BasicAttackGoal for a velociraptor. It passes the fixed values 5, 26 and 1
 * to the superclass and routes the attack flag to the raptor's biting state. On each attack it
 * calls func_70097_a on the target with a DamageSource built from the raptor and an amount of
 * 2000.
 */
package com.evravan.nightmarecraft.entities.goals.velociraptor;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class VelociraptorBiteGoal extends BasicAttackGoal {
    /**
     * Stored as the concrete VelociraptorEntity so that setBiting can be called without a cast.
     */
    protected VelociraptorEntity entity;
    public VelociraptorBiteGoal(VelociraptorEntity entity) {
        super(entity, 5, 26, 1);
        this.entity = entity;
    }

    
    @Override
    protected void setAttack(boolean flag) {
        entity.setBiting(flag);
    }

    @Override
    protected void onAttack(LivingEntity target) {
        target.func_70097_a(DamageSource.func_76358_a(entity), 2000.0f);
    }


    @Override
    protected void playSound() {
        
    }
}
