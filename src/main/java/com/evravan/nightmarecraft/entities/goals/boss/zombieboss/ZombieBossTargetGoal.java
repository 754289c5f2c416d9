/*
 * Chooses the boss's attack target each time the goal starts. It gathers entities of the given
 * class in a cube around the boss's spawn position and keeps those within the boss's radius of
 * that point. It then gives the nearest one that is not a creative-mode player to the boss. The
 * start check always passes and the continue check always fails, so the scan runs again whenever
 * the goal system restarts the goal.
 */
package com.evravan.nightmarecraft.entities.goals.boss.zombieboss;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ZombieBossTargetGoal<T extends LivingEntity> extends Goal {
    ZombieBossEntity boss;
    World world;

    Class<T> target;

    public ZombieBossTargetGoal(ZombieBossEntity entity, Class<T> targetClass) {
        boss = entity;
        world = entity.field_70170_p;
        target = targetClass;
    }

    @Override
    public boolean func_75250_a() {
        return true;
    }

    @Override
    public void func_75249_e() {
        // The cube spans the spawn position plus or minus the radius on each axis and only narrows
        // the entity query; the round radius test below does the real filtering. For example,
        // radius 20 at spawn (0,64,0) gives a box from (-20,44,-20) to (20,84,20).
        AxisAlignedBB box = EntityHelper.getBoxFromVectors(
                boss.getSpawnPos().func_72441_c(-boss.getRadius(), -boss.getRadius(), -boss.getRadius()),
                boss.getSpawnPos().func_72441_c(boss.getRadius(), boss.getRadius(), boss.getRadius()));
        List<T> entities = world.func_217357_a(target, box);
        List<T> targets = new ArrayList<>();
        for (T entity : entities) {
            if (EntityHelper.isPosInRadius(boss.getSpawnPos(), entity.func_213303_ch(), boss.getRadius())) {
                targets.add(entity);
            }
        }

        // If no candidate is left, null is passed, which clears any earlier target.
        boss.func_70624_b(getClosest(targets));
    }

    // Nearest candidate, ignoring creative-mode players
    private T getClosest(List<T> targets) {
        // Distance is measured from the boss, not from the spawn point. Because the comparison is
        // strict, on a tie the earlier entity in the list is kept.
        double minDist = Double.MAX_VALUE;
        T target = null;
        for (T entity : targets) {
            if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_184812_l_()) {
                continue;
            }
            double dist = boss.func_70068_e(entity);
            if (dist < minDist) {
                target = entity;
                minDist = dist;
            }
        }
        return target;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
