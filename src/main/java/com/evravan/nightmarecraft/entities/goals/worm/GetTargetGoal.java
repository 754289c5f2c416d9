/*
 * Picks, from the entities of the class given to the constructor that lie in a box built around
 * the worm's func_174813_aQ(), the one with the lowest func_70032_d value to the worm, and passes
 * it to func_70624_b. func_75250_a allows a run whenever func_70638_az() is null or fails
 * func_70089_S. func_75249_e does the one search, and func_75253_b returns false, so each run is a
 * single search.
 */
package com.evravan.nightmarecraft.entities.goals.worm;

import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class GetTargetGoal<T extends LivingEntity> extends Goal {
    private WormEntity worm;
    private World world;
    private Class<T> target;

    /**
     * Used for all three arguments of func_72321_a, so the box is built with the same 100 on each
     * axis.
     */
    private int radius = 100;

    public GetTargetGoal(WormEntity worm, Class<T> target) {
        this.worm = worm;
        this.world = worm.field_70170_p;
        this.target = target;
    }

    @Override
    public boolean func_75250_a() {
        if(worm.func_70638_az() != null && worm.func_70638_az().func_70089_S()) {
            return false;
        }
        return true;
    }

    @Override
    public void func_75249_e() {
        AxisAlignedBB box = worm.func_174813_aQ().func_72321_a(radius, radius, radius);
        List<T> targets = world.func_217357_a(target, box);
        // Starting at Double.MAX_VALUE lets the first entity always win. Strict < keeps the
        // earlier entity on a tie. An empty list leaves entityTarget null, and null is what
        // func_70624_b then receives.
        double maxDist = Double.MAX_VALUE;
        T entityTarget = null;
        for(T entity : targets) {
            double dist = entity.func_70032_d(worm);
            if(dist < maxDist){
                entityTarget = entity;
                maxDist = dist;
            }
        }
        worm.func_70624_b(entityTarget);
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
