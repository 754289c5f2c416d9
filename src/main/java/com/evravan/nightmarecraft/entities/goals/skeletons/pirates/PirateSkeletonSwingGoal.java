/*
 * Runs a timed melee swing for a pirate skeleton with no weapon in hand. func_75250_a decides when
 * to start, and func_75249_e turns the swing flag on, stops navigation and plays the sound.
 * func_75246_d counts ticks and resolves one hit at attack_key. func_75251_c clears the flag when
 * func_75253_b sees the counter reach maxTimer.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class PirateSkeletonSwingGoal extends Goal {

    private PirateSkeletonBaseEntity skeleton;
    private int timer = 0;
    private int maxTimer;
    private int attack_key;
    private float damage;

    public PirateSkeletonSwingGoal(PirateSkeletonBaseEntity skeleton, int animationTime, int keyShoot, float damage) {
        this.skeleton = skeleton;
        this.maxTimer = animationTime;
        this.attack_key = keyShoot;
        this.damage = damage;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {

        // The nextBoolean roll refuses about half the checks, even when a target is within 2.5
        // blocks. It is drawn only when the earlier conditions pass.
        if (skeleton.func_70638_az() == null || skeleton.isDoingThing() || skeleton.hasWeaponInHand() || skeleton.field_70170_p.field_73012_v.nextBoolean()) {
            return false;
        }

        LivingEntity target = skeleton.func_70638_az();
        return skeleton.func_70032_d(target) < 2.5f;
    }

    @Override
    public void func_75249_e() {
        timer = 0;
        skeleton.setSwing(true);
        // Clearing the path keeps the skeleton from walking through the swing.
        skeleton.func_70661_as().func_75499_g();
        skeleton.playSwingSound();
    }

    @Override
    public void func_75251_c() {
        skeleton.setSwing(false);
    }

    @Override
    public void func_75246_d() {
        timer++;
        LivingEntity target = skeleton.func_70638_az();
        if (target != null) {
            EntityHelper.faceEntity(skeleton, target, 180, 180);

            // timer is incremented first, so the hit lands on tick attack_key counting from 1, and
            // a key of 0 never fires.
            if (timer == attack_key) {
                // Range is checked again here because the target may have moved since the swing
                // started.
                if (skeleton.func_70032_d(target) < 2.5f) {
                    // A blocking target takes no damage. Instead, its item in use loses 80
                    // durability.
                    if (!target.func_184585_cz()) {
                        target.func_70097_a(DamageSource.func_76358_a(skeleton), damage);
                    } else {
                        target.func_184607_cu().func_222118_a(80, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
                    }

                    // Knockback applies whether or not the target blocked.
                    EntityHelper.knockBackEntityFromOtherEntity(skeleton, target, 0.2f, 0.2f);
                }
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        // The goal ends once the counter reaches maxTimer.
        return timer < maxTimer;
    }
}
