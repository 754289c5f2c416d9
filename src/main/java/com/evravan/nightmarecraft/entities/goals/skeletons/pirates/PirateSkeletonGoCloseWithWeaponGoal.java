/*
 * Moves an armed pirate skeleton a short hop toward a distant target instead of pathing all the
 * way. It starts only when the target is 15 or more blocks away. Each start picks one nearby
 * block, with a little random jitter on x and z, as the destination.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class PirateSkeletonGoCloseWithWeaponGoal extends GoCloseGoal {

    protected PirateSkeletonBaseEntity creature;

    public PirateSkeletonGoCloseWithWeaponGoal(PirateSkeletonBaseEntity tall, double speed) {
        super(tall, speed);
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        this.creature = tall;
    }

    @Override
    public boolean func_75250_a() {
        if (creature.func_70661_as().func_226337_n_()) {
            return false;
        }

        if (creature.func_70638_az() == null || creature.isDoingThing() || !creature.hasWeaponInHand()) {
            return false;
        }

        LivingEntity target = creature.func_70638_az();
        float distance = creature.func_70032_d(target);
        // For example, a target 14.9 away refuses the goal and one at 15.0 continues.
        if (distance < 15) {
            return false;
        }
        double dist = 3;
        // The direction from EntityHelper.normalizeDist is scaled by 3. Then nextInt(3) - 1 adds
        // -1, 0 or 1 on x and z, y is raised by 10, and the creature's position is added. With the
        // creature at (0, 64, 0), a direction of (1, 0, 0) and jitter of 0 and 1, the block is (3,
        // 74, 1).
        Vector3d vec = EntityHelper.normalizeDist(creature.func_213303_ch(), target.func_213303_ch()).func_186678_a(dist);
        BlockPos p = new BlockPos(vec.func_72441_c(random.nextInt(3) - 1, 10, random.nextInt(3) - 1).func_178787_e(creature.func_213303_ch()));
        // EntityHelper.getSurfaceLevel turns that raised block into the position that is actually
        // navigated to.
        BlockPos pos = EntityHelper.getSurfaceLevel(world, p);

        // Adding 0.5 on each axis aims at the centre of the chosen block instead of its corner.
        return creature.func_70661_as().func_75492_a(pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, speed);
    }
}
