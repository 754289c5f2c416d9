/*
 * Turns off the fish school-follow behaviour from FollowSchoolLeaderGoal whenever the owner's
 * func_70638_az() returns a non-null value, and otherwise defers to the superclass.
 */
package com.evravan.nightmarecraft.entities.goals.pirhana;

import net.minecraft.entity.ai.goal.FollowSchoolLeaderGoal;
import net.minecraft.entity.passive.fish.AbstractGroupFishEntity;

public class FollowPiranhaSchoolLeaderGoal extends FollowSchoolLeaderGoal {
    /**
     * This is the same object passed to super, held under its AbstractGroupFishEntity type for the
     * guards below.
     */
    private final AbstractGroupFishEntity creature;

    public FollowPiranhaSchoolLeaderGoal(AbstractGroupFishEntity taskOwnerIn) {
        super(taskOwnerIn);
        this.creature = taskOwnerIn;
    }

    @Override
    public boolean func_75250_a() {
        if (this.creature.func_70638_az() != null) {
            return false;
        }
        return super.func_75250_a();
    }

    @Override
    public boolean func_75253_b() {
        // The same guard is repeated in func_75253_b, so a follow that is already running also
        // ends once func_70638_az() becomes non-null.
        if (this.creature.func_70638_az() != null) {
            return false;
        }
        return super.func_75253_b();
    }
}
