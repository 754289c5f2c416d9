/*
 * Picks a target for a mob that has none. func_75250_a asks to run only when the mob has no
 * target. func_75249_e then scans a cube around the mob for entities of targetClass and assigns
 * the closest or the farthest one, according to priority. func_75253_b returns false, so each run
 * is a single scan.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class BetterTargetGoal<T extends LivingEntity> extends Goal {
    private MobEntity mob;
    private World world;
    private Class<T> targetClass;
    private PRIORITY priority;

    public BetterTargetGoal(MobEntity entity, Class<T> targetClass) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.targetClass = targetClass;
        this.priority = PRIORITY.CLOSE;
    }

    public BetterTargetGoal(MobEntity entity, Class<T> targetClass, PRIORITY priority) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.targetClass = targetClass;
        this.priority = priority;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.mob.func_70638_az();
        // A dead target is cleared, but this call still returns false; the scan waits for a later
        // check that finds the slot empty.
        if(target == null) return true;

        if(!target.func_70089_S()) {
            this.mob.func_70624_b((LivingEntity) null);
        }

        return false;
    }

    @Override
    public void func_75249_e() {
        // The half-width comes from the mob's field_233819_b_ attribute, so a value of 16 gives a
        // cube 32 wide around func_233580_cy_().
        double radius = mob.func_233637_b_(Attributes.field_233819_b_);
        AxisAlignedBB box = new AxisAlignedBB(mob.func_233580_cy_().func_177963_a(-radius, -radius, -radius), mob.func_233580_cy_().func_177963_a(radius, radius, radius));
        List<T> targets = world.func_217357_a(targetClass, box);

        T target = priority == PRIORITY.CLOSE ? getClosest(targets) : getFar(targets);
        // Either picker returns null when the box holds no eligible entity, leaving the mob with
        // no target.
        mob.func_70624_b(target);
    }

    private T getClosest(List<T> targets) {
        double minDist = Double.MAX_VALUE;
        T target = null;
        for(T entity : targets) {
            // Both pickers skip players for which func_184812_l_ is true.
            if(entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()) {
                continue;
            }

            double dist = mob.func_70068_e(entity);
            if(dist < minDist) {
                target = entity;
                minDist = dist;
            }
        }
        return target;
    }

    private T getFar(List<T> targets) {
        double maxDist = Double.MIN_VALUE;
        T target = null;
        for(T entity : targets) {
            if(entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()) {
                continue;
            }

            double dist = mob.func_70068_e(entity);
            if(dist > maxDist) {
                target = entity;
                maxDist = dist;
            }
        }
        return target;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    public enum PRIORITY {
        CLOSE, FAR
    }
}
