/*
 * Drives a seagull in short random flights. The start check fires on one chance in 35, and the
 * start step picks a random heading and a deadline 40 to 99 past field_70173_aa. Each tick the
 * heading is corrected and applied as motion until that deadline passes. All helpers read and
 * replace the shared direction, and each change is followed by recalculateLook so the owner faces
 * its heading. Stopping passes zeros to func_213293_j.
 */
package com.evravan.nightmarecraft.entities.goals.flying;

import com.evravan.nightmarecraft.entities.passive.SeagullEntity;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;

import java.util.Random;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class SeagullFlyGoal extends Goal {
    Random rand = new Random();

    private final double speed;

    SeagullEntity owner;
    Vector3d direction;

    private int timer;
    private double avoidDistance = 5.0D;

    private AmbientSound soundWing;

    public SeagullFlyGoal(SeagullEntity fairyEntity, double speedIn) {
        owner = fairyEntity;
        // speedIn is divided by 10, so 1.0 becomes the 0.1 factor applied to direction in
        // func_75246_d.
        speed = speedIn / 10.0D;

    }

    public boolean func_75250_a() {
        // There is no other condition, so a flight can start on any check whatever the seagull is
        // doing.
        return rand.nextInt(35) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return !timerDone();
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        changeDirection();
        resetTimer();
    }

    @Override
    public void func_75251_c() {
        super.func_75251_c();
        owner.func_213293_j(0, 0, 0);
    }

    @Override
    public void func_75246_d() {
        // One tick in 40 on average swaps in a fresh random heading.
        if (rand.nextInt(40) == 0)
            changeDirection();

        // The flee and ground flips run first, then the forward probe. The probe's random
        // replacement drops those flips for that tick.
        avoidPlayer();
        stayNearGround();

        if (!canMoveForwards()) {
            changeDirection();
        }

        owner.func_213317_d(direction.func_186678_a(speed));
    }

    private void stayNearGround() {
        Vector3d end = owner.func_174813_aQ().func_189972_c().func_178786_a(0, 8, 0);

        BlockRayTraceResult ray = owner.field_70170_p.func_217299_a(
                new RayTraceContext(owner.func_174813_aQ().func_189972_c(), end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.SOURCE_ONLY, null));

        boolean isNearGround = ray.func_216346_c() != RayTraceResult.Type.MISS;

        // When the ray 8 below the box center misses, an upward heading is turned downward.
        // Downward headings are left alone.
        if (!isNearGround && direction.field_72448_b > 0)
            direction = new Vector3d(direction.field_72450_a, direction.field_72448_b * -1, direction.field_72449_c);
    }

    private void avoidPlayer() {
        LivingEntity player = getAvoidedEntity();

        if (player == null)
            return;

        Vector3d awayDir = owner.func_213303_ch().func_178788_d(player.func_213303_ch());

        // The axes are checked separately, and a sign mismatch with awayDir mirrors that axis. For
        // example, z -0.4 against awayDir z 3 becomes 0.4.
        if (Math.signum(direction.field_72450_a) != Math.signum(awayDir.field_72450_a)) {
            direction = direction.func_216372_d(-1, 1, 1);
            recalculateLook();
        }

        if (Math.signum(direction.field_72449_c) != Math.signum(awayDir.field_72449_c)) {
            direction = direction.func_216372_d(1, 1, -1);
            recalculateLook();
        }
    }

    private LivingEntity getAvoidedEntity() {
        // The search box and the predicate both use avoidDistance 5. A null result is ignored by
        // avoidPlayer.
        EntityPredicate builtTargetSelector = (new EntityPredicate()).func_221013_a(avoidDistance).func_221008_a().func_221009_d();
        return owner.field_70170_p.func_225318_b(PlayerEntity.class,
                builtTargetSelector,
                owner,
                owner.func_226277_ct_(),
                owner.func_226278_cu_(),
                owner.func_226281_cx_(),
                owner.func_174813_aQ().func_72314_b(avoidDistance, avoidDistance, avoidDistance));
    }

    protected void changeDirection() {
        // The vertical draw is a third of the horizontal range, [-1/6, 1/6) against [-0.5, 0.5),
        // before func_72432_b is applied.
        direction = new Vector3d((rand.nextFloat() - 0.5D),
                (rand.nextFloat() - 0.5D) / 3.0D,
                (rand.nextFloat() - 0.5D))
                .func_72432_b();

        recalculateLook();
    }

    private void recalculateLook() {
        Vector3d lookPos = owner.func_213303_ch().func_178787_e(direction.func_186678_a(10));
        owner.func_200602_a(EntityAnchorArgument.Type.EYES, lookPos);
    }

    public boolean canMoveForwards() {
        Vector3d end = owner.func_174813_aQ().func_189972_c().func_178787_e(direction
                .func_72432_b()
                .func_186678_a(2));

        BlockRayTraceResult ray = owner.field_70170_p.func_217299_a(new RayTraceContext(
                owner.func_174813_aQ().func_189972_c(),
                end,
                RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.SOURCE_ONLY,
                null)
        );

        // The probe ray runs 2 from the box center along the heading, and any block collider or
        // fluid source it hits counts as blocked.
        return ray.func_216346_c() == RayTraceResult.Type.MISS;
    }

    private void resetTimer() {
        // For example, at 500 a roll of 59 gives 599, the longest possible flight of 99.
        timer = owner.field_70173_aa + rand.nextInt(60) + 40;
    }

    private boolean timerDone() {
        // The comparison is strict, so the goal still continues while field_70173_aa equals timer.
        return owner.field_70173_aa > timer;
    }

}
