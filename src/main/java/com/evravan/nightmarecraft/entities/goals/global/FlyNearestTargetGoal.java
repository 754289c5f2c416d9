/*
 * Searches for the nearest attackable target within a box around the mob that reaches as far up
 * and down as it does sideways.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.util.math.AxisAlignedBB;

public class FlyNearestTargetGoal extends NearestAttackableTargetGoal {
    public FlyNearestTargetGoal(MobEntity goalOwnerIn, Class targetClassIn, boolean checkSight) {
        super(goalOwnerIn, targetClassIn, checkSight);
    }

    @Override
    protected AxisAlignedBB func_188511_a(double targetDistance) {
        return field_75299_d.func_174813_aQ().func_72314_b(targetDistance, targetDistance, targetDistance); // getBoundingBox().grow
    }
}
