/*
 * Runs one stab attack for a dog skeleton, starting only when func_70638_az() returns a target
 * closer than 2.5F and isAttacking() is false, with no random roll. Starting resets the counter,
 * sets the stab flag, calls func_75499_g on func_70661_as() and plays the stab sound. Each
 * func_75246_d call then advances the counter, turns toward the target and tests for a hit on one
 * counter value. func_75253_b keeps the goal running until the counter reaches maxTimer, and
 * func_75251_c then clears the stab flag.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.dog;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class DSAttackStabGoal extends Goal
{
    /**
     * The hit is tested only when the counter equals this value, so it lands at most once per run;
     * a target that has moved 2.5F or further away by then is missed.
     */
    private static final int ATTACK_KEY = 12;
    private BaseDogSkeletonEntity skeleton;
    private int timer = 0;
    private int maxTimer = 26;
    /**
     * When true, a landed stab also applies Effects.field_82731_v for 60 ticks at amplifier 0.
     */
    private Boolean wither;

    public DSAttackStabGoal(BaseDogSkeletonEntity skeleton, Boolean wither)
    {
        this.skeleton = skeleton;

        this.wither = wither;
    }

    @Override
    public boolean func_75250_a()
    {
        if (skeleton.func_70638_az() != null && !skeleton.isAttacking())
        {
            LivingEntity target = skeleton.func_70638_az();
            return skeleton.func_70032_d(target) < 2.5F;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void func_75249_e()
    {
        timer = 0;

        skeleton.setStab(true);
        skeleton.func_70661_as().func_75499_g();

        skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("dog_skeleton_stab"), skeleton.func_184176_by(), 1.0F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c()
    {
        skeleton.setStab(false);
    }

    @Override
    public void func_75246_d()
    {
        timer++;

        LivingEntity target = skeleton.func_70638_az();

        if (target != null)
        {
            EntityHelper.faceEntity(skeleton, target, 180.0F, 180.0F);

            // The hit lands on one frame of the animation
            if (timer == ATTACK_KEY)
            {
                if (skeleton.func_70032_d(target) < 2.5F)
                {
                    target.func_70097_a(DamageSource.func_76358_a(skeleton), 5.0F);

                    if (wither)
                        target.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
                }
            }
        }
    }

    @Override
    public boolean func_75253_b()
    {
        return timer < maxTimer;
    }
}
