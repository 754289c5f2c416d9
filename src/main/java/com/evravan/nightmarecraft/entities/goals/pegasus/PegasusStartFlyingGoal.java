/*
 * Lets an untamed pegasus that is not eating take off on its own. func_75250_a passes on a
 * 1-in-250 roll while the pegasus is not flying and func_233570_aj_() is true, and func_75249_e
 * sets flying. func_75253_b returns false, so the goal ends right after that start.
 */
package com.evravan.nightmarecraft.entities.goals.pegasus;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class PegasusStartFlyingGoal extends Goal {
    private PegasusEntity mob;
    private World world;
    private Random random;

    public PegasusStartFlyingGoal(PegasusEntity entity) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
    }
    
    @Override
    public boolean func_75250_a() {
        // The roll is checked first, so most calls end without reading the mob's state.
        return this.random.nextInt(250) == 0 && !mob.isFlying() && mob.func_233570_aj_() && !mob.isTamed() && !mob.isEating();
    }

    @Override
    public void func_75249_e() {
        mob.setFlying(true);
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
