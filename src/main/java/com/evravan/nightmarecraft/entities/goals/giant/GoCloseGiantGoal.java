/*
 * Moves the giant toward its attack target, using the path navigator, only while isDoingThing is
 * false.
 */
package com.evravan.nightmarecraft.entities.goals.giant;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;

import net.minecraft.entity.LivingEntity;

public class GoCloseGiantGoal extends GoCloseGoal {

    protected GiantEntity creature;

    public GoCloseGiantGoal(GiantEntity giant, double speed) {
        super(giant, speed);
        creature = giant;
    }

    public boolean func_75250_a() { // shouldExecute()
        if (this.creature.func_70661_as().func_226337_n_()) {
            return false;
        } else if (this.creature.func_70638_az() != null && !creature.isDoingThing()) {
            LivingEntity target = this.creature.func_70638_az();

            // The goal starts only if a path to the target's current coordinates could be set, so
            // an unreachable target keeps it from running.
            return this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), this.speed);
        }
        return false;
    }

}
