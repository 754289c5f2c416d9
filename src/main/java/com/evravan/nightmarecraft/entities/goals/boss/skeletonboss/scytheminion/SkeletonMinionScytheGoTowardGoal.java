/*
 * Moves the scythe minion toward its current target whenever it is not already busy.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;
import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;

import net.minecraft.entity.LivingEntity;

/*
 * This goal is responsible for moving the SkeletonMinionScytheEntity toward
 * their target
 */
public class SkeletonMinionScytheGoTowardGoal extends GoCloseGoal {
    protected SkeletonMinionScytheEntity creature;

    public SkeletonMinionScytheGoTowardGoal(SkeletonMinionScytheEntity creature, double speed) {
        super(creature, speed);

        this.creature = creature;
    }

    @Override
    public boolean func_75250_a() {
        // Each guard returns false before the path request, so no new path is asked for while this
        // first check holds, with no target, or during another action.
        if (this.creature.func_70661_as().func_226337_n_()) return false;

        if (this.creature.func_70638_az() == null) return false;

        if (this.creature.isDoingThing()) return false;

        LivingEntity target = this.creature.func_70638_az();
        // The start check itself issues the path request to the target's current coordinates at
        // the stored speed, and the goal starts only if that request returns true.
        return this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(),
                target.func_226278_cu_(),
                target.func_226281_cx_(),
                this.speed);
    }
}
