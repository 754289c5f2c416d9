/*
 * Runs a wide swing for a dog skeleton that damages every living entity around it, not only its
 * target. It starts only with a target closer than 2.5F, no attack in progress and a random
 * nextBoolean roll that returns false half the time. Starting resets the counter and the hit list,
 * sets the swing flag and plays the swing sound. func_75246_d then sweeps a box around the
 * skeleton during a window of counter values, and func_75251_c clears the flag once the counter
 * reaches maxTimer.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.dog;

import com.evravan.nightmarecraft.entities.hostile.skeletons.BaseDogSkeletonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class DSAttackTargetGoal extends Goal
{
    /**
     * The sweep runs while the counter is strictly between these bounds, so with 10 and 20 it
     * covers counter values 11 through 19, nine calls in all.
     */
    private static final int ATTACK_KEY_START = 10;
    private static final int ATTACK_KEY_END = 20;
    private BaseDogSkeletonEntity skeleton;
    private World world;
    private int timer = 0;
    private int maxTimer = 40;
    private Boolean wither;

    /**
     * Entities already handled in the current swing, damaged or skipped; each is handled at most
     * once per run, and func_75249_e resets the list.
     */
    private List<LivingEntity> alreadyHit = new ArrayList<>();

    public DSAttackTargetGoal(BaseDogSkeletonEntity skeleton, boolean wither)
    {
        this.skeleton = skeleton;
        this.world = skeleton.field_70170_p;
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
        this.timer = 0;

        skeleton.setSwing(true);
        skeleton.func_70661_as().func_75499_g();

        // The skeleton counts as already hit so the swing never damages itself
        alreadyHit.clear();
        alreadyHit.add(skeleton);

        skeleton.field_70170_p.func_184133_a(null, skeleton.func_233580_cy_(), SoundInit.soundMap.get("dog_skeleton_swing"), skeleton.func_184176_by(), 1.0F, Helpers.getRandomPitch());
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

        if (timer > ATTACK_KEY_START && timer < ATTACK_KEY_END)
        {
            float radius = 1.75F;

            // A cube reaching 1.75F from the skeleton in every direction, 3.5F on a side, so
            // entities above and below are caught too.
            AxisAlignedBB box = new AxisAlignedBB((skeleton.func_226277_ct_() - radius), (skeleton.func_226278_cu_() - radius), (skeleton.func_226281_cx_() - radius), (skeleton.func_226277_ct_() + radius), (skeleton.func_226278_cu_() + radius), (skeleton.func_226281_cx_() + radius));

            List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);

            for (LivingEntity entity : entities)
            {
                if (!hasTouched(entity))
                {
                    this.alreadyHit.add(entity);

                    // An entity for which func_184585_cz() is true has already been added to the
                    // hit list, so it takes no damage for the rest of this swing even if that
                    // value turns false later in the window.
                    if (!entity.func_184585_cz())
                    {
                        entity.func_70097_a(DamageSource.func_76358_a(skeleton), 20.0F);

                        if (wither)
                            entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 60, 0));
                    }
                }
            }
        }
    }

    /**
     * Linear search using equals, run for each entity the box returns on every sweep call.
     */
    private boolean hasTouched(LivingEntity entity)
    {
        for (LivingEntity entity2 : this.alreadyHit)
        {
            if (entity.equals(entity2))
                return true;
        }

        return false;
    }

    @Override
    public boolean func_75253_b()
    {
        return timer < maxTimer;
    }
}
