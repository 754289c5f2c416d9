/*
 * Runs a single heavy swing for a four-armed skeleton, with the same start check as its stab: a
 * target closer than 2.5F, no attack in progress and a nextBoolean roll that returns false half
 * the time. Starting resets the counter, sets the swing flag and plays the swing sound. Each
 * func_75246_d call turns toward the target and tests for a hit on one counter value, and
 * func_75251_c clears the flag once the counter reaches maxTimer.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.fourarm;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseFourArmsSkeletonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class FASAttackTargetGoal extends Goal
{
    /**
     * At 16 of a 22-call run the swing lands late, six calls before the goal ends, and only if the
     * target is still closer than 2.5F.
     */
    private static final int ATTACK_KEY = 16;
    private BaseFourArmsSkeletonEntity skeleton;
    private int timer = 0;
    private int maxTimer = 22;
    private Boolean wither;

    public FASAttackTargetGoal(BaseFourArmsSkeletonEntity skeleton, boolean wither)
    {
        this.skeleton = skeleton;
        this.wither = wither;
    }

    @Override
    public boolean func_75250_a()
    {
        if (skeleton.func_70638_az() != null && !skeleton.isAttacking())
        {
            if (skeleton.field_70170_p.field_73012_v.nextBoolean())
                return false;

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

        skeleton.setSwing(true);
        skeleton.func_70661_as().func_75499_g();

        skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("four_arms_skeleton_attack_swing"), skeleton.func_184176_by(), 1.0F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c()
    {
        skeleton.setSwing(false);
    }

    @Override
    public void func_75246_d()
    {
        timer++;

        LivingEntity target = skeleton.func_70638_az();

        if (target != null)
        {
            EntityHelper.faceEntity(skeleton, target, 180.0F, 180.0F);

            if (timer == ATTACK_KEY)
            {
                if (skeleton.func_70032_d(target) < 2.5F)
                {
                    // Unlike the stab, a blocked swing deals no damage and applies no effect; it
                    // only passes 30 to func_222118_a on the item in use. An unblocked hit deals
                    // 12.0F and the optional Effects.field_82731_v.
                    if (!target.func_184585_cz())
                    {
                        target.func_70097_a(DamageSource.func_76358_a(skeleton), 12.0F);

                        if (wither)
                            target.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
                    }
                    else
                    {
                        target.func_184607_cu().func_222118_a(30, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
                    }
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
