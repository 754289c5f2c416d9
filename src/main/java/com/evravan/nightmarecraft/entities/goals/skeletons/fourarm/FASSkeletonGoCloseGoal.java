/*
 * Moves a four-armed skeleton toward its target at the speed given to GoCloseGoal, starting only
 * when func_226337_n_ is false, a target exists and no attack is in progress.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.fourarm;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;

import net.minecraft.entity.LivingEntity;

public class FASSkeletonGoCloseGoal extends GoCloseGoal
{
    protected BaseFourArmsSkeletonEntity creature;

    public FASSkeletonGoCloseGoal(BaseFourArmsSkeletonEntity fourarm, double speed)
    {
        super(fourarm, speed);

        this.creature = fourarm;
    }

    @Override
    public boolean func_75250_a()
    {
        if (creature.func_70661_as().func_226337_n_())
            return false;

        if (creature.func_70638_az() != null && !creature.isAttacking())
        {
            LivingEntity target = creature.func_70638_az();
            // Asking func_75492_a for a path here is also the start test, so without an accepted
            // path to the target's present position the goal does not start.
            return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
        }
        else
        {
            return false;
        }
    }
}
