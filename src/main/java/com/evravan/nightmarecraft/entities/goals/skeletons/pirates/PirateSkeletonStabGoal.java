/*
 * Runs a timed close-range stab for a pirate skeleton with no weapon in hand. func_75250_a decides
 * when it starts, and func_75249_e turns the stab flag on and stops navigation. func_75246_d
 * counts ticks and lands one hit when the counter equals attack_key. func_75251_c clears the flag
 * after func_75253_b reports that the counter has reached maxTimer.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.effect.BleedingEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class PirateSkeletonStabGoal extends Goal {

    private PirateSkeletonBaseEntity skeleton;
    /**
     * Reset to 0 on each start. Each tick increments it before comparing, so the first tick sees 1
     * and an attack_key of 0 never hits.
     */
    private int timer = 0;
    private int maxTimer;
    private int attack_key;
    private float damage;

    public PirateSkeletonStabGoal(PirateSkeletonBaseEntity skeleton, int animationTime, int keyShoot, float damage) {
        this.skeleton = skeleton;
        this.maxTimer = animationTime;
        this.attack_key = keyShoot;
        this.damage = damage;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {

        // Two separate nextBoolean rolls must both be false, so even with a target within 3 blocks
        // the goal starts on about one check in four. The roll in this condition is skipped when
        // an earlier condition already fails.
        if (skeleton.func_70638_az() == null || skeleton.isDoingThing() || skeleton.hasWeaponInHand() || skeleton.field_70170_p.field_73012_v.nextBoolean()) {
            return false;
        }
        if (skeleton.field_70170_p.field_73012_v.nextBoolean()) {
            return false;
        }

        LivingEntity target = skeleton.func_70638_az();
        return skeleton.func_70032_d(target) < 3;
    }

    @Override
    public void func_75249_e() {
        timer = 0;
        skeleton.setStab(true);
        // Clearing the path keeps the skeleton from walking during the stab.
        skeleton.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        skeleton.setStab(false);
    }

    @Override
    public void func_75246_d() {
        timer++;
        LivingEntity target = skeleton.func_70638_az();
        if (target != null) {
            EntityHelper.faceEntity(skeleton, target, 180, 180);

            if (timer == attack_key) {
                // Distance is checked again at the key tick, so a target that stepped out of range
                // during the wind-up takes no hit.
                if (skeleton.func_70032_d(target) < 3) {
                    // A blocking target's item in use loses 80 durability. Unlike in the swing
                    // goal, the damage and the bleed of 200 below still apply.
                    if (target.func_184585_cz()) {
                        target.func_184607_cu().func_222118_a(80, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
                    }

                    target.func_70097_a(DamageSource.func_76358_a(skeleton), damage);
                    BleedingEffect.applyBleed(target, 200);
                }
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        // Once timer reaches maxTimer the goal ends, so an attack_key above maxTimer is never
        // reached.
        return timer < maxTimer;
    }
}
