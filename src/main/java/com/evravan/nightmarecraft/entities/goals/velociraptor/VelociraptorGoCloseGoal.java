/*
 * Replaces GoCloseGoal's start condition for a velociraptor. The goal declines while the
 * navigator's func_226337_n_ returns true. Otherwise, when the raptor has a target and
 * isDoingStuff is false, it asks the navigator to path to the target's current coordinates at the
 * inherited speed.
 */
package com.evravan.nightmarecraft.entities.goals.velociraptor;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.entity.LivingEntity;

public class VelociraptorGoCloseGoal extends GoCloseGoal {
    protected VelociraptorEntity creature;

    public VelociraptorGoCloseGoal(VelociraptorEntity creature, double speed) {
        super(creature, speed);
        this.creature = creature;
    }

    
    @Override
    public boolean func_75250_a() {
        if (this.creature.func_70661_as().func_226337_n_()) {
            return false;
        }
        // The start result is the boolean returned by that path request. So the goal starts only
        // when func_75492_a reports success, and without a target it always returns false.
        if (this.creature.func_70638_az() != null && !creature.isDoingStuff()) {
            LivingEntity target = this.creature.func_70638_az();
            return this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), this.speed);
        }
        return false;
    }
}
