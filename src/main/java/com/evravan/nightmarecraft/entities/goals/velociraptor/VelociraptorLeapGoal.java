/*
 * Launches the velociraptor at its target as a one-shot goal. func_75250_a combines several state
 * checks, a 1-in-10 random roll, a free-block test and a distance window. func_75249_e sets the
 * velocity, faces the target, calls func_75499_g on the navigator and raises the jumping-animation
 * flag. Because func_75253_b returns false, the goal ends right after starting, and the raised
 * flag is what lets VelociraptorLandGoal run once func_233570_aj_ is true again.
 */
package com.evravan.nightmarecraft.entities.goals.velociraptor;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class VelociraptorLeapGoal extends Goal {
    private VelociraptorEntity entity;

    public VelociraptorLeapGoal(VelociraptorEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        // The random roll is checked only after the target, isDoingStuff and func_233570_aj_ tests
        // pass. Even when every condition holds, it passes about once in ten checks.
        if (this.entity.func_70638_az() != null && !this.entity.isDoingStuff() &&
        this.entity.func_233570_aj_() && this.entity.field_70170_p.field_73012_v.nextInt(10) == 0 && !this.entity.field_70123_F &&
        !this.entity.func_70094_T()) {
            LivingEntity target = this.entity.func_70638_az();
            // ensure there is no obstacles
            Vector3d vec = EntityHelper.normalizeDist(this.entity.func_213303_ch(), target.func_213303_ch())
            .func_186678_a(this.entity.func_213311_cf() * this.entity.getPercentSize());
            // The block at the raptor's position plus that vector must equal the default state of
            // Blocks.field_150350_a. Any other state there cancels the leap.
            if (this.entity.field_70170_p.func_180495_p(new BlockPos(vec.func_178787_e(this.entity.func_213303_ch()))) == Blocks.field_150350_a.func_176223_P()) {
                // func_70068_e must lie strictly between 100 and 900. For example, 400 qualifies,
                // while exactly 100 or 900 does not.
                if (this.entity.func_70068_e(target) > 100 && this.entity.func_70068_e(target) < 900) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        LivingEntity target = this.entity.func_70638_az();
        // The horizontal push grows with func_70032_d. For example, a value of 15 gives a power of
        // 1.5 to scale the direction vector, while the vertical component stays fixed at 0.8.
        double power = this.entity.func_70032_d(target) / 10.0f;
        Vector3d motion = EntityHelper.normalizeDist(this.entity.func_213303_ch(), target.func_213303_ch()).func_186678_a(power);
        this.entity.func_213293_j(motion.field_72450_a, 0.8d, motion.field_72449_c);
        EntityHelper.faceEntity(entity, target, 360.0f, 360.0f);
        this.entity.func_70661_as().func_75499_g();
        // This flag is the start condition VelociraptorLandGoal waits for.
        this.entity.setJumpingAnimation(true);
        this.entity.func_230245_c_(false);
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
