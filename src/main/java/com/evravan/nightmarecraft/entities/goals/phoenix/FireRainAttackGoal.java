/*
 * Rains small fireballs down from above the phoenix. It starts when the owner has a target, its
 * attack timer is done, it is not attacking and its attack index is a multiple of 4. func_75249_e
 * aims the owner at a point 10 blocks over the target, plays a sound and loads timer with
 * MAX_RAIN_LENGTH. func_75246_d counts timer down only while the owner is in horizontal range,
 * spawning fireballs. func_75253_b ends the goal once timer reaches 0 or the target is gone.
 */
package com.evravan.nightmarecraft.entities.goals.phoenix;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.entities.projectile.PhoenixSmallFireball;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FireRainAttackGoal extends Goal {

    PhoenixEntity owner;
    Random rand = new Random();
    /**
     * Ticks left in the rain. It stays at MAX_RAIN_LENGTH until the owner is first in range, which
     * is how func_75246_d spots the first in-range tick.
     */
    private int timer = 0;

    public FireRainAttackGoal(PhoenixEntity ownerIn) {
        this.owner = ownerIn;
    }

    @Override
    public boolean func_75250_a() {
        return owner.hasTarget() && owner.attackTimerDone() && !owner.isAttacking() && owner.getAttackIndex() % 4 == 0;
    }

    @Override
    public boolean func_75253_b() {
        return timer > 0 && owner.hasTarget();
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        pathFind();
        timer = owner.MAX_RAIN_LENGTH;
        owner.func_184185_a(SoundInit.soundMap.get("phoenix_fire_rain"), owner.func_70599_aP(), owner.func_70647_i());
    }

    @Override
    public void func_75246_d() {
        // Squared horizontal block distance under 20 means within about 4.47 blocks sideways of
        // the target, and height is ignored.
        boolean inRange = horizontalDistSq(owner.func_70638_az().func_233580_cy_(), owner.func_233580_cy_()) < 20;
        if (inRange) {
            // The animation starts and the attack index advances once, on the first in-range tick,
            // before the first decrement.
            if (timer == owner.MAX_RAIN_LENGTH) {
                owner.startRainAnim();
                owner.incrementAttackIndex();
            }
            timer--;
            // A fireball is spawned every fourth tick while more than 10 ticks remain. If timer
            // started at 40, fireballs would spawn at 36, 32, ..., 12: seven in all.
            if (timer % 4 == 0 && timer > 10) {
                Vector3d pos = getSummonPos();
                // Each fireball gets motion (0, -0.5, 0), so it falls straight down from its spawn
                // point.
                FireballEntity fireballentity = new PhoenixSmallFireball(owner.field_70170_p, owner, 0, -0.5, 0);
                fireballentity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                owner.field_70170_p.func_217376_c(fireballentity);
            }
        }
        // About one tick in ten re-aims at the target's current position, so the owner keeps
        // following a moving target.
        if (rand.nextInt(10) == 0)
            pathFind();
    }

    private double horizontalDistSq(BlockPos pos, BlockPos pos2) {
        return Math.pow(pos2.func_177958_n() - pos.func_177958_n(), 2) + Math.pow(pos2.func_177952_p() - pos.func_177952_p(), 2);
    }

    private void pathFind() {
        LivingEntity target = owner.func_70638_az();
        // The aim point is 10 blocks above the target.
        Vector3d pos = new Vector3d(target.func_226277_ct_(), target.func_226278_cu_() + 10, target.func_226281_cx_());
        double speed = 3;
        owner.setTargetPos(pos);
    }

    private Vector3d getSummonPos() {
        // A whole-degree angle and a radius of 0 to 4.99 in steps of 0.01 give a point in a disc 5
        // blocks above the owner.
        double angle = Math.toRadians(rand.nextInt(360));
        double length = rand.nextInt(500) / 100d;
        Vector3d relativePos = new Vector3d(Math.sin(angle) * length, 5, Math.cos(angle) * length);
        return owner.func_213303_ch().func_178787_e(relativePos);
    }
}
