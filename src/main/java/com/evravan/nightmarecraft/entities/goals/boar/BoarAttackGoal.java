/*
 * Chases the boar's attack target in the middle distance band and starts the melee strike once the
 * boar is close. Each tick it checks the distance and stops beyond 7 blocks, which is where the
 * charge goal can start. Within 2 blocks it faces the target and sets the attacking flag. A
 * countdown forces a fresh path to the target every 100 ticks, and leaving the goal clears the
 * navigator's path.
 */
package com.evravan.nightmarecraft.entities.goals.boar;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.BoarEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class BoarAttackGoal extends Goal {

    protected BoarEntity attacker;
    protected double speed;
    protected boolean shouldContinue;

    /**
     * Counts down once per tick from resetTimerDuration; reaching zero triggers a re-path or ends
     * the goal.
     */
    private int resetTimer = 0;
    private int resetTimerDuration = 100;

    /**
     * Basic Boar attack goal.
     * It follows its target until it is close enough to strike.
     */
    public BoarAttackGoal(BoarEntity creature, double speedIn) {
        this.attacker = creature;
        this.speed = speedIn;
    }

    public boolean func_75250_a() {
        if(this.attacker.isDoingStuff()) {
            return false;
        }

        // Starts only if the boar is idle, has a target and the navigator accepts a path to it.
        return this.attacker.func_70638_az() != null && this.attacker.func_70661_as().func_75497_a(this.attacker.func_70638_az(), this.speed);
    }


    public void func_75249_e() {
        this.shouldContinue = true;
        resetTimer();
    }

    public void func_75246_d() {
        LivingEntity target = this.attacker.func_70638_az();
        updateResetTimer(target);

        if(target != null) {
            // If the navigator has stopped following a path and cannot get a new one to the
            // target, the chase ends.
            if (!this.attacker.func_70661_as().func_226337_n_() && !this.attacker.func_70661_as().func_75497_a(target, this.speed)) {
                this.shouldContinue = false;
            }

            double dist = this.attacker.func_70032_d(target);
            // Above 7 blocks, this goal gives way; the charge goal only starts at 7 blocks or
            // more.
            if (dist > 7.0D) {
                this.shouldContinue = false;

            } else if (dist < 2.0D) {
                this.shouldContinue = false;

                //face the entity when close enough to attack
                EntityHelper.faceEntity( this.attacker, target, 180f, 180f );

                //start the attack
                this.attacker.setAttacking(true);
            }
        } else {
            this.shouldContinue = false;
        }
    }

    /**
     * Clearing the path here keeps the boar from walking on after the chase has ended.
     */
    public void func_75251_c() {
        this.attacker.func_70661_as().func_75499_g();
    }

    public boolean func_75253_b() {
        return this.shouldContinue;
    }


    private void resetTimer() {
        this.resetTimer = this.resetTimerDuration;
    }

    /**
     * Once the timer reaches zero, a missing target ends the goal. Otherwise the timer restarts at
     * 100, the old path is dropped and a new one is requested, and failure ends the goal.
     */
    private void updateResetTimer( LivingEntity target ) {
        this.resetTimer--;
        if(this.resetTimer <= 0) {
            if (target == null) {
                this.shouldContinue = false;
            } else {
                resetTimer();
                this.attacker.func_70661_as().func_75499_g();

                if (!this.attacker.func_70661_as().func_75497_a(target, this.speed)) {
                    this.shouldContinue = false;
                }
            }
        }
    }
}
