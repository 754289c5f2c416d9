/*
 * Makes a mob jump toward its target when the target is at middle range and the mob passes the
 * func_233570_aj_ check, claiming the JUMP and MOVE flags. func_75250_a picks the target and makes
 * the 1-in-5 roll. func_75249_e sets a single launch velocity along the horizontal offset to the
 * target and plays the leap sound. func_75253_b keeps the goal going only while func_233570_aj_ is
 * false, so it ends as soon as that check turns true again.
 */
package com.evravan.nightmarecraft.entities.goals.spiders;

import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class LeapAtTargetSpiderGoal extends Goal {
   
    private final MobEntity leaper;
    private LivingEntity leapTarget;
    private final float leapMotionY;
 
    public LeapAtTargetSpiderGoal(MobEntity leapingEntity, float leapMotionYIn) {
        this.leaper = leapingEntity;
        this.leapMotionY = leapMotionYIn;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }
 
    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a() {
        if (this.leaper.func_184207_aI()) {
            return false;
        } else {
            this.leapTarget = this.leaper.func_70638_az();
            if (this.leapTarget == null) {
                return false;
            } else {
                double d0 = this.leaper.func_70068_e(this.leapTarget);
                // The value from func_70068_e must lie in the closed range 4 to 16; outside that
                // range the goal does not start.
                if (d0 >= 4.0D && d0 <= 16.0D) {
                    if (!this.leaper.func_233570_aj_()) {
                        return false;
                    } else {
                        // Even when every other condition is met, nextInt(5) == 0 gives only a 1
                        // in 5 chance per check.
                        return this.leaper.func_70681_au().nextInt(5) == 0;
                    }
                } else {
                    return false;
                }
            }
        }
    }
 
    @Override
    public boolean func_75253_b() {
        return !this.leaper.func_233570_aj_();
    }
 
    @Override
    public void func_75249_e() {
        Vector3d vector3d = this.leaper.func_213322_ci();
        Vector3d vector3d1 = new Vector3d(this.leapTarget.func_226277_ct_() - this.leaper.func_226277_ct_(), 0.0D, this.leapTarget.func_226281_cx_() - this.leaper.func_226281_cx_());
        // The 1.0E-7 threshold skips the rescaling when the horizontal offset is almost zero,
        // leaving that tiny offset as the launch direction.
        if (vector3d1.func_189985_c() > 1.0E-7D) {
        // The offset is brought to magnitude 0.4 and 0.2 times the current func_213322_ci vector
        // is added. Example: a target 3 blocks east and a current vector of (0.1, y, 0) give x =
        // 0.4 + 0.02 = 0.42 and z = 0.
        vector3d1 = vector3d1.func_72432_b().func_186678_a(0.4D).func_178787_e(vector3d.func_186678_a(0.2D));
        }
 
        // Only the x and z parts of the computed vector are used; the vertical speed is always
        // leapMotionY.
        this.leaper.func_213293_j(vector3d1.field_72450_a, this.leapMotionY, vector3d1.field_72449_c);
        this.leaper.field_70170_p.func_184133_a((PlayerEntity)null, this.leaper.func_233580_cy_(), SoundInit.soundMap.get("spider_leap"), this.leaper.func_184176_by(), 0.1f, Helpers.getRandomPitch());
    }

   
}
