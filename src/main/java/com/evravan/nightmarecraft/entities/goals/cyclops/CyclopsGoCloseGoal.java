/*
 * GoCloseGoal variant for the skeleton cyclops. It starts only when func_226337_n_() is false, a
 * target exists and the cyclops is not busy, and the start result is whatever func_75492_a returns
 * for the target's coordinates at the inherited speed.
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;

import net.minecraft.entity.LivingEntity;

public class CyclopsGoCloseGoal extends GoCloseGoal {

    protected SkeletonCyclopsEntity creature;

    public CyclopsGoCloseGoal(SkeletonCyclopsEntity creature, double speed) {
        super(creature, speed);
        this.creature = creature;
    }

    @Override
    public boolean func_75250_a() {
        if(creature.func_70661_as().func_226337_n_()) {
            return false;
        }
        if(creature.func_70638_az() == null || creature.isDoingThings()) {
            return false;
        }
        LivingEntity target = creature.func_70638_az();

        // A false return from func_75492_a makes the start check fail, so the goal stays idle.
        return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
    }
}
