/*
 * Plays a fixed-length landing after a leap. It starts once the raptor's jumping-animation flag,
 * raised by VelociraptorLeapGoal, is set and func_233570_aj_ is true. It then swaps that flag for
 * the landing flag and counts ticks up to ANIMATION_TIME. Only on count 16 does it strike the
 * target, and the landing flag is cleared when the goal ends.
 */
package com.evravan.nightmarecraft.entities.goals.velociraptor;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;

public class VelociraptorLandGoal extends Goal {
    /**
     * Tick budget for one landing. func_75253_b keeps the goal alive while the counter is below
     * 33, so the counter climbs from 1 toward 33.
     */
    private int ANIMATION_TIME = 33;
    private int animation = 0;
    private VelociraptorEntity entity;

    public VelociraptorLandGoal(VelociraptorEntity e) {
        this.entity = e;
    }

    @Override
    public boolean func_75250_a() {
        if (this.entity.isJumpingAnim() && this.entity.func_233570_aj_()) {
            return true;
        }
        return false;
    }

    @Override
    public void func_75249_e() {
        this.entity.setJumpingAnimation(false);
        this.entity.setJumpingLand(true);
        // Reset on every start so that each landing counts from zero.
        this.animation = 0;
    }

    @Override
    public void func_75251_c() {
        this.entity.setJumpingLand(false);
    }

    @Override
    public void func_75246_d() {
        animation++;

        // Generate attack
        LivingEntity target = this.entity.func_70638_az();
        // The hit is tied to the single count 16, so it happens at most once per landing, and only
        // if a target exists on that exact tick.
        if (target != null && animation == 16) {
            // Look at the target
            EntityHelper.faceEntity(this.entity, target, 360000.0f, 360000.0f);

            double dist = target.func_70068_e(this.entity);
            // The hit applies only when func_70068_e is strictly below 4.0. Otherwise the tick
            // merely turns the raptor without any effect.
            if (dist < 4.0d) {
                // DEAL DAMAGES
                target.func_70097_a(DamageSource.func_76358_a(this.entity), 1000.0f);
                // IMMOBILITY is applied for 100 ticks at amplifier 0, right after the 1000-point
                // hit.
                target.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 100, 0));
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return this.animation < ANIMATION_TIME;
    }
}
