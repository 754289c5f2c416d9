/*
 * Pushes the squid straight toward its attack target in short bursts. func_75250_a requires a
 * target whose func_226278_cu_ is below 58.0 and no attack or grab in progress. It also requires
 * either the timer to have elapsed or canMoveForwards to be false. func_75249_e sets the squid's
 * movement vector to the unit direction toward the target, scaled by speed, and then restarts the
 * timer.
 */
package com.evravan.nightmarecraft.entities.goals.killer_squid;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;

public class PropelTowardTargetGoal extends Goal
{

    private final KillerSquidEntity squid;

    private final double speed;

    private final int INTERVAL = 10;

    private int timer;

    public PropelTowardTargetGoal(KillerSquidEntity owner, double speedIn)
    {
        this.squid = owner;

        // speedIn is divided by 10, so speedIn 2.0 scales the unit direction to a length of 0.2.
        this.speed = speedIn / 10.0D;

        resetTimer();
    }

    /**
     * Sets a wait of 50 instead of INTERVAL's 10; SquidGrabGoal calls this on chaseGoal after a
     * release so the next push is delayed.
     */
    public void triggerLongCooldown()
    {
        this.timer = this.squid.field_70173_aa + 50;
    }

    private void resetTimer()
    {
        this.timer = this.squid.field_70173_aa + INTERVAL;
    }

    private boolean timerDone()
    {
        return this.squid.field_70173_aa > this.timer;
    }

    @Override
    public boolean func_75250_a()
    {
        // When canMoveForwards is false the timer is ignored, so a blocked squid gets a new push
        // right away rather than waiting for the timer.
        return this.squid.func_70638_az() != null && !this.squid.isAttacking() && !this.squid.isGrabbing()
                && this.squid.func_70638_az().func_226278_cu_() < 58.0D
                && (timerDone() || !this.squid.canMoveForwards());
    }

    @Override
    public void func_75249_e()
    {
        NightmareCraft.LOGGER.debug("PropelTowardTargetGoal");

        LivingEntity target = this.squid.func_70638_az();

        // Subtracting the squid's position from the target's and normalizing gives a unit vector,
        // so the push length depends only on speed, not on distance.
        Vector3d diretion = target.func_213303_ch()
                .func_178788_d(this.squid.func_213303_ch())
                .func_72432_b();

        Vector3d motion = diretion.func_186678_a(this.speed);

        this.squid.setMovementVector((float) motion.field_72450_a, (float) motion.field_72448_b, (float) motion.field_72449_c);

        resetTimer();
    }

}
