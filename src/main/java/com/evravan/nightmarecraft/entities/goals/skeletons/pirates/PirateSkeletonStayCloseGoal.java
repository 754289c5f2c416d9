/*
 * Keeps a pirate skeleton near the closest captain. func_75250_a searches a cube around the
 * skeleton for captains. If the closest one is 8 or more blocks away, it paths to a random spot
 * within two blocks of it on x and z. No tick is overridden, so the navigator alone carries the
 * walk.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class PirateSkeletonStayCloseGoal extends Goal {

    protected PirateSkeletonBaseEntity entity;

    /**
     * Half the side of the search cube. A captain at a corner of the cube can be about 26 blocks
     * away (15 times the square root of 3).
     */
    private int radius = 15;

    /**
     * The world and its random source are read from the entity once, at construction.
     */
    private World world;
    private Random rand;

    public PirateSkeletonStayCloseGoal(PirateSkeletonBaseEntity entity) {
        this.entity = entity;
        this.world = entity.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {

        CaptainPirateSkeletonEntity captain = findCaptain();

        if (entity.isDoingThing() || captain == null) {
            return false;
        }

        // Within 8 blocks the skeleton counts as close enough, and the goal does not start.
        if (entity.func_70032_d(captain) < 8) {
            return false;
        }

        // nextInt(5) - 2 yields -2 to 2 on x and z, so the destination is one of 25 points around
        // the captain at the captain's height.
        Vector3d vec = captain.func_213303_ch().func_72441_c(rand.nextInt(5) - 2, 0, rand.nextInt(5) - 2);

        return entity.func_70661_as().func_75492_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 1.1f);
    }


    private CaptainPirateSkeletonEntity findCaptain() {
        AxisAlignedBB box = new AxisAlignedBB(entity.func_213303_ch().func_72441_c(-radius, -radius, -radius), entity.func_213303_ch().func_72441_c(radius, radius, radius));

        List<CaptainPirateSkeletonEntity> captains = world.func_217357_a(CaptainPirateSkeletonEntity.class, box);

        // Starting at Double.MAX_VALUE lets the first captain win. The strict < keeps the earlier
        // captain on ties, and an empty list returns null.
        double maxDist = Double.MAX_VALUE;
        CaptainPirateSkeletonEntity closest = null;

        for (CaptainPirateSkeletonEntity captain : captains) {
            double d = entity.func_70032_d(captain);
            if (d < maxDist) {
                closest = captain;
                maxDist = d;
            }
        }

        return closest;
    }
}
