/*
 * Spreads one raptor's target to the pack. Whenever the start check runs and this raptor has a
 * target, each VelociraptorEntity inside a cube reaching 50 blocks each way with no target of its
 * own receives the same target. The check always returns false, so the goal never starts and all
 * of its work happens inside func_75250_a.
 */
package com.evravan.nightmarecraft.entities.goals.velociraptor;

import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;

public class VelociraptorSharePreyGoal extends Goal {
    private VelociraptorEntity entity;
    public VelociraptorSharePreyGoal(VelociraptorEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        if (this.entity.func_70638_az() == null) {return false;}
        AxisAlignedBB box = new AxisAlignedBB(
            this.entity.func_213303_ch().func_72441_c(-50.0, -50.0, -50.0),
            this.entity.func_213303_ch().func_72441_c(50.0, 50.0, 50.0));
        // The search also finds this raptor, but it is left alone because its own target is
        // non-null.
        for (VelociraptorEntity vel : this.entity.field_70170_p.func_217357_a(VelociraptorEntity.class, box)) {
            if (vel.func_70638_az() == null) {
                vel.func_70624_b(this.entity.func_70638_az());
            }
        }
        return false;
    }
}
