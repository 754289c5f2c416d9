/*
 * Moves a dog skeleton toward its target at the speed given to GoCloseGoal, starting only when
 * func_226337_n_ is false, a target exists and no attack is in progress.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.dog;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseDogSkeletonEntity;

import net.minecraft.entity.LivingEntity;

public class DSSkeletonGoCloseGoal extends GoCloseGoal
{
    protected BaseDogSkeletonEntity creature;

    public DSSkeletonGoCloseGoal(BaseDogSkeletonEntity dog, double speed)
    {
        super(dog, speed);

        this.creature = dog;
    }

    @Override
    public boolean func_75250_a()
    {
        if (creature.func_70661_as().func_226337_n_())
            return false;

        if (creature.func_70638_az() != null && !creature.isAttacking())
        {
            LivingEntity target = creature.func_70638_az();
            // The start check also issues the move, so the goal begins only if func_75492_a
            // accepts a path to the target's current position.
            return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
        }
        else
        {
            return false;
        }
    }
}
