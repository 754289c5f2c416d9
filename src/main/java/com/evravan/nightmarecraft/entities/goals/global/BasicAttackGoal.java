/*
 * Plays a timed, animation-driven strike whose attack flag, hit and sound come from subclasses.
 * func_75250_a starts it by chance when a live target is within dist. func_75249_e resets
 * ANIMATION_TIMER and raises the flag. Each func_75246_d counts one tick and strikes once at
 * ANIMATION_KEY. func_75253_b ends the goal when the count reaches ANIMATION_TIME, and
 * func_75251_c then lowers the flag.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public abstract class BasicAttackGoal extends Goal {
    protected MobEntity entity;
    protected World world;
    protected Random rand;

    protected int ANIMATION_TIMER = 0;
    protected int ANIMATION_KEY;
    protected int ANIMATION_TIME;

    protected float dist = 2.5f;
    protected int nbAttack = 0;

    public BasicAttackGoal(MobEntity entity, int animationKey, int animationLength, int nbAttack) {
        this.entity = entity;
        this.world = entity.field_70170_p;
        this.rand = world.field_73012_v;
        this.ANIMATION_KEY = animationKey;
        this.ANIMATION_TIME = animationLength;
        this.nbAttack = nbAttack;

        // Clamped because nbAttack * 2 becomes a Random.nextInt bound, which must be positive.
        if(nbAttack <= 0) {
            this.nbAttack = 1;
        }
    }

    @Override
    public boolean func_75250_a() {
        if(this.entity.func_70638_az() != null) {
            // Odds are 1 in nbAttack * 2, so nbAttack 3 gives a 1 in 6 chance per check even with
            // the target in reach.
            if(rand.nextInt(nbAttack * 2) == 0) {
                LivingEntity target = this.entity.func_70638_az();
                return this.entity.func_70032_d(target) < this.dist && target.func_70089_S();
            }
        }

        return false;
    }

    protected abstract void setAttack(boolean attacking);

    protected abstract void onAttack(LivingEntity target);

    protected abstract void playSound();

    protected void setFacing(Entity target) {
        EntityHelper.faceEntity(entity, target, 60000f, 60000f);
    }

    @Override
    public void func_75249_e() {
        // Starting from 0 means the key tick is counted afresh on every run.
        this.ANIMATION_TIMER = 0;
        setAttack(true);
        this.entity.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c() {
        setAttack(false);
    }

    @Override
    public void func_75246_d() {
        this.ANIMATION_TIMER++;
        LivingEntity target = this.entity.func_70638_az();
        this.entity.func_70661_as().func_75499_g();

        if(target != null) {
            setFacing(target);

            // With a key of 8, the sound always plays on tick 8, but onAttack runs only if the
            // target is still within dist at that moment.
            if(this.ANIMATION_TIMER == ANIMATION_KEY) {
                playSound();
                if(this.entity.func_70032_d(target) < dist) {
                    onAttack(target);
                }
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        return this.ANIMATION_TIMER < this.ANIMATION_TIME;
    }
}
