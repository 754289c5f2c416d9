/*
 * Walks the skeleton boss straight to its attack target's current coordinates through the general
 * go-close goal, unless the boss is waiting, busy or already moving.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;

import net.minecraft.entity.LivingEntity;

public class SkeletonBossGoTowardGoal extends GoCloseGoal {

    protected SkeletonBossEntity entity;

    public SkeletonBossGoTowardGoal(SkeletonBossEntity creature, double speed) {
        super(creature, speed);
        this.entity = creature;
    }

    @Override
    public boolean func_75250_a() {
        // Skipping while the navigator is following a path stops the goal from requesting a new
        // path each tick; the navigator's result decides whether the goal starts.
        if(this.entity.func_70661_as().func_226337_n_())
            return false;

        if(entity.isWaiting())
            return false;

        if (this.entity.func_70638_az() != null && !entity.isDoingThing()) {
            LivingEntity target = this.entity.func_70638_az();
            return entity.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
        } else {
            return false;
        }
    }
    
}
