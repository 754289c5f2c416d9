/*
 * Runs a single stab for a four-armed skeleton with a target closer than 2.5F, no attack in
 * progress and a random nextBoolean roll that returns false half the time. Starting resets the
 * counter, sets the stab flag, calls func_75499_g on func_70661_as() and plays the stab sound.
 * Each func_75246_d call advances the counter, turns toward the target and tests for a hit on one
 * counter value. func_75251_c clears the flag once the counter reaches maxTimer.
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

public class FASAttackStabGoal extends Goal
{
    /**
     * With maxTimer at 20, the stab is tested at counter 6, and the remaining calls only keep the
     * skeleton facing its target.
     */
    private static final int ATTACK_KEY = 6;
    private BaseFourArmsSkeletonEntity skeleton;
    private int timer = 0;
    private int maxTimer = 20;
    private boolean wither;

    public FASAttackStabGoal(BaseFourArmsSkeletonEntity skeleton, boolean wither)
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

        skeleton.setStab(true);
        skeleton.func_70661_as().func_75499_g();

        skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("four_arms_skeleton_attack_stab"), skeleton.func_184176_by(), 1.0F, Helpers.getRandomPitch());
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

            if (timer == ATTACK_KEY)
            {
                if (skeleton.func_70032_d(target) < 2.5F)
                {
                    // Unblocked, the stab deals 8.0F plus the optional Effects.field_82731_v; the
                    // blocked branch never applies that effect.
                    if (!target.func_184585_cz())
                    {
                        target.func_70097_a(DamageSource.func_76358_a(skeleton), 8.0F);
                        if (wither)
                            target.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
                    }
                    else
                    {
                        // A blocked stab wears down the shield and still deals reduced damage
                        target.func_184607_cu().func_222118_a(30, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));

                        target.func_70097_a(DamageSource.func_76358_a(skeleton), 4.0F);
                    }

                    // Applied on every in-range hit at the strike value, whether func_184585_cz()
                    // was true or false.
                    target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0));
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
