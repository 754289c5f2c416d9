/*
 * Launches a grounded mob at its target in a single burst. func_75250_a accepts only when
 * func_184207_aI is false, func_233570_aj_ is true and the target lies strictly between
 * minDistance and maxDistance. func_75249_e then sets the motion, faces the target and clears
 * navigation. func_75253_b returns false, so each start is one leap.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;

public class GenericLeapToTargetGoal extends Goal {
    private final MobEntity leaper;
    private LivingEntity leapTarget;
    private final float minDistance;
    private final float maxDistance;

    public GenericLeapToTargetGoal(MobEntity leapingEntity, float min, float max) {
        this.leaper = leapingEntity;
        this.minDistance = min;
        this.maxDistance = max;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if (this.leaper.func_184207_aI()) {
            return false;
        } else {
            this.leapTarget = this.leaper.func_70638_az();
            if (this.leapTarget != null) {
                double distance = leaper.func_70032_d(this.leapTarget);
                double min = this.minDistance;
                double max = this.maxDistance;

                // Both bounds are exclusive: with min 3 and max 8, a target at exactly 3 or 8 is
                // ignored, while one at 5 triggers the leap.
                if (distance < max && distance > min) {
                    if (!this.leaper.func_233570_aj_()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    // No continue
    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        // The normalizeDist result is scaled by 2 for the horizontal speed, while the vertical
        // speed is fixed at 0.4.
        Vector3d motion = EntityHelper.normalizeDist(leaper.func_213303_ch(), leapTarget.func_213303_ch()).func_186678_a(2F);
        leaper.func_213293_j(motion.field_72450_a, 0.4, motion.field_72449_c);
        EntityHelper.faceEntity(leaper, leapTarget, 360, 360);
        leaper.func_70661_as().func_75499_g();
    }
}
