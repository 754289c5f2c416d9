/*
 * Adds an isDoingThing guard to the inherited weapon-switch goal for pirate skeletons.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.goals.global.shooting.SwitchGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;

public class PirateSkeletonSwitchGoal extends SwitchGoal {

    protected PirateSkeletonBaseEntity entity;

    public PirateSkeletonSwitchGoal(PirateSkeletonBaseEntity entity) {
        super(entity);
        this.entity = entity;
        // The TARGET flag keeps this goal from running alongside other TARGET-flagged goals in the
        // same selector.
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        // While isDoingThing is true, the inherited check is not consulted at all.
        if (entity.isDoingThing()) {
            return false;
        }
            return super.func_75250_a();
    }
}
