/*
 * Runs the same timed strike as BasicAttackGoal but aims it at a fixed spot. func_75249_e records
 * the target's position once into targetPos. Each func_75246_d then turns the mob toward that
 * stored point rather than the live target. At ANIMATION_KEY it plays the sound and calls onAttack
 * with no target and no distance check. Start odds, reach and ending at ANIMATION_TIME work as in
 * BasicAttackGoal.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class BasicStaticAttackGoal extends Goal {
    protected MobEntity entity;
    protected World world;
    protected Random rand;

    protected int ANIMATION_TIMER = 0;
    protected int ANIMATION_KEY;
    protected int ANIMATION_TIME;

    protected float dist = 2.5f;
    protected int nbAttack = 0;

    /**
     * Set only at start, so movement by the target afterwards is not followed; the strike lands
     * where the target stood.
     */
    protected Vector3d targetPos;

    public BasicStaticAttackGoal(MobEntity entity, int animationKey, int animationLength, int nbAttack) {
        this.entity = entity;
        this.world = entity.field_70170_p;
        this.rand = world.field_73012_v;
        this.ANIMATION_KEY = animationKey;
        this.ANIMATION_TIME = animationLength;
        this.nbAttack = nbAttack;

        // Kept at least 1 so the Random.nextInt bound nbAttack * 2 stays positive.
        if(nbAttack <= 0) {
            this.nbAttack = 1;
        }
    }

    @Override
    public boolean func_75250_a() {
        if(this.entity.func_70638_az() != null) {
            if(rand.nextInt(nbAttack * 2) == 0) {
                LivingEntity target = this.entity.func_70638_az();
                return this.entity.func_70032_d(target) < this.dist && target.func_70089_S();
            }
        }

        return false;
    }

    public abstract void setAttack(boolean attacking);

    public abstract void onAttack();

    public abstract void playSound();

    @Override
    public void func_75249_e() {
        this.ANIMATION_TIMER = 0;
        setAttack(true);

        this.entity.func_70661_as().func_75499_g();

        if(this.entity.func_70638_az() == null) {
            return;
        }

        this.targetPos = this.entity.func_70638_az().func_213303_ch();
    }

    @Override
    public void func_75251_c() {
        setAttack(false);
    }

    @Override
    public void func_75246_d() {
        this.ANIMATION_TIMER++;
        this.entity.func_70661_as().func_75499_g();

        EntityHelper.faceVec(entity, targetPos, 180f, 180f);

        // onAttack fires on this tick wherever the target now is; range is checked only in
        // func_75250_a, before the goal starts.
        if(this.ANIMATION_TIMER == ANIMATION_KEY) {
            playSound();
            onAttack();
        }
    }

    @Override
    public boolean func_75253_b() {
        return this.ANIMATION_TIMER < this.ANIMATION_TIME;
    }
}
