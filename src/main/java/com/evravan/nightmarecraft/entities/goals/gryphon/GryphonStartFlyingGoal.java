/*
 * Occasionally puts a grounded, idle gryphon into flight. func_75250_a passes on a 1-in-250 roll
 * when the gryphon is not flying, func_233570_aj_ holds, and it has no passengers, cake or nest.
 * func_75249_e then sets flying, and func_75253_b returning false makes each run a single step.
 */
package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class GryphonStartFlyingGoal extends Goal {
    private GryphonEntity mob;
    private World world;
    private Random random;

    public GryphonStartFlyingGoal(GryphonEntity entity) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        if (random.nextInt(250) == 0 && !this.mob.isFlying() && this.mob.func_233570_aj_() && this.mob.func_184188_bt().isEmpty() && this.mob.cake == null && this.mob.nest == null) {
            return true;
        }

        return false;
    }

    @Override
    public void func_75249_e() {
        this.mob.setFlying(true);
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
