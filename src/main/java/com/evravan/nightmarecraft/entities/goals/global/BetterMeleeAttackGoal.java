/*
 * Chases the mob's target along a path and strikes it when it is within attackReach and off
 * cooldown. func_75250_a does a real evaluation at most once per 20 world-time units and needs a
 * live target plus a path, or the target already in reach. func_75249_e hands that path to the
 * navigator and zeroes the counters. Each func_75246_d repaths on a randomised delay, ticks down
 * meleeAttackCooldown and calls checkAndPerformAttack. For attackers implementing
 * IHasAttackAnimated, the goal will not start while doesIsAttacking reports true.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.entities.IHasAttackAnimated;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;

public class BetterMeleeAttackGoal extends Goal {
    protected final CreatureEntity attacker;
    private final double speedTowardsTarget;
    private final boolean longMemory;
    private Path path;
    private double targetX;
    private double targetY;
    private double targetZ;
    private int delayCounter;
    /**
     * Ticks left before the next hit is allowed; set to attackInterval by resetCooldown and
     * lowered by one per func_75246_d.
     */
    protected int meleeAttackCooldown;
    protected int attackInterval;
    private long lastCheckTime;
    private int failedPathFindingPenalty = 0;
    private boolean canPenalize = false;
    private Random rand;

    /**
     * Compared in squared form, so 1.44 gives a squared reach of 2.0736.
     */
    protected double attackReach = 1.44D;

    public BetterMeleeAttackGoal(CreatureEntity creature, double speedIn, int speed, boolean useLongMemory, double attackReach) {
        this(creature, speedIn, speed, useLongMemory);
        this.attackReach = attackReach;
    }

    public BetterMeleeAttackGoal(CreatureEntity creature, double speedIn, int speed, boolean useLongMemory) {
        this.attacker = creature;
        this.rand = creature.field_70170_p.func_201674_k();

        this.speedTowardsTarget = speedIn;
        this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));

        // The int speed argument is the minimum gap between hits, counted in func_75246_d calls.
        this.attackInterval = speed;
    }

    public boolean func_75250_a() {
        if(attacker instanceof IHasAttackAnimated) {
            if(((IHasAttackAnimated) attacker).doesIsAttacking()) return false;
        }

        long time = attacker.field_70170_p.func_82737_E();
        // A call within 20 units of the last accepted check returns false without updating
        // lastCheckTime, so only the first call in each window can start the goal.
        if(time - this.lastCheckTime < 20L) {
            return false;
        } else {
            this.lastCheckTime = time;
            LivingEntity target = this.attacker.func_70638_az();
            if(target == null) {
                return false;
            } else if(!target.func_70089_S()) {
                return false;
            } else {
                if(canPenalize) {
                    if(--this.delayCounter <= 0) {
                        this.path = this.attacker.func_70661_as().func_75494_a(target, 0);
                        this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
                        return this.path != null;
                    } else {
                        return true;
                    }
                }

                this.path = this.attacker.func_70661_as().func_75494_a(target, 0);
                if(this.path != null) {
                    return true;
                } else {
                    // With no path, the goal still starts when the target is already inside
                    // squared reach, so a hit can happen without moving.
                    return this.getAttackReachSqr(target) >= this.attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
                }
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b() {
        LivingEntity target = this.attacker.func_70638_az();
        if(target == null) {
            return false;
        } else if(!target.func_70089_S()) {
            return false;
        } else if(!this.longMemory) {
            // Without longMemory, the goal lasts only while func_75500_f() is false. With it, the
            // target position must pass func_213389_a, and a player target must fail both
            // func_175149_v and func_184812_l_.
            return !this.attacker.func_70661_as().func_75500_f();
        } else if(!this.attacker.func_213389_a(target.func_233580_cy_())) {
            return false;
        } else {
            return !(target instanceof PlayerEntity) || !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_();
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e() {
        this.attacker.func_70661_as().func_75484_a(this.path, this.speedTowardsTarget);
        this.attacker.func_213395_q(true);
        this.delayCounter = 0;
        this.meleeAttackCooldown = 0;
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void func_75251_c() {
        LivingEntity target = this.attacker.func_70638_az();
        // The target is cleared only when EntityPredicates.field_188444_d rejects it; otherwise it
        // is kept for the next start.
        if(!EntityPredicates.field_188444_d.test(target)) {
            this.attacker.func_70624_b((LivingEntity) null);
        }

        this.attacker.func_213395_q(false);
        this.attacker.func_70661_as().func_75499_g();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d() {
        LivingEntity target = this.attacker.func_70638_az();
        this.attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double distanceSqr = this.attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        this.delayCounter = Math.max(this.delayCounter - 1, 0);
        // A repath needs the target seen (or longMemory) and an expired delay. It also needs one
        // of these: no stored position yet (all three coordinates zero), the target moved a
        // squared distance of 1 or more from the stored point, or a 5 percent random roll.
        if((this.longMemory || this.attacker.func_70635_at().func_75522_a(target)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || target.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.attacker.func_70681_au().nextFloat() < 0.05F)) {
            this.targetX = target.func_226277_ct_();
            this.targetY = target.func_226278_cu_();
            this.targetZ = target.func_226281_cx_();
            // Base delay is 4 to 10 ticks, and the additions below stack: a target at squared
            // distance 300 whose move request fails waits up to 10 + 5 + 15 = 30 ticks.
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
            if(this.canPenalize) {
                this.delayCounter += failedPathFindingPenalty;
                if(this.attacker.func_70661_as().func_75505_d() != null) {
                    net.minecraft.pathfinding.PathPoint finalPathPoint = this.attacker.func_70661_as().func_75505_d().func_75870_c();
                    if(finalPathPoint != null && target.func_70092_e(finalPathPoint.field_75839_a, finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1)
                        failedPathFindingPenalty = 0;
                    else
                        failedPathFindingPenalty += 10;
                } else {
                    failedPathFindingPenalty += 10;
                }
            }
            if(distanceSqr > 1024.0D) {
                this.delayCounter += 10;
            } else if(distanceSqr > 256.0D) {
                this.delayCounter += 5;
            }

            if(!this.attacker.func_70661_as().func_75497_a(target, this.speedTowardsTarget)) {
                this.delayCounter += 15;
            }
        }

        // Cooldown drops before the reach check, so with attackInterval 20 the next hit can land
        // on the 20th call after the last one.
        this.meleeAttackCooldown = Math.max(this.meleeAttackCooldown - 1, 0);
        this.checkAndPerformAttack(target, distanceSqr);
    }

    protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr) {
        if(distToEnemySqr <= getAttackReachSqr(enemy) && this.meleeAttackCooldown <= 0) {
            this.resetCooldown();
            this.attacker.func_184609_a(Hand.MAIN_HAND);
            // After the hit, an attacker implementing IHasAttackAnimated gets its attacking flag
            // set, a random hand of 0 or 1 and a restarted timer.
            this.attacker.func_70652_k(enemy);

            // Nightmarecraft----------------------
            if(attacker instanceof IHasAttackAnimated) {
                ((IHasAttackAnimated) attacker).setAttacking(true);
                ((IHasAttackAnimated) attacker).setHand(rand.nextInt(2));
                ((IHasAttackAnimated) attacker).resetTimer();
            }
            // ------------------------------------
        }
    }

    protected void resetCooldown() {
        this.meleeAttackCooldown = this.attackInterval;
    }

    protected boolean isOnCooldown() {
        return this.meleeAttackCooldown <= 0;
    }

    protected int getCooldown() {
        return this.meleeAttackCooldown;
    }

    protected int func_234042_k_() {
        return this.attackInterval;
    }

    /**
     * The argument is ignored, so every target gets the same squared reach unless a subclass
     * overrides this per target.
     */
    protected double getAttackReachSqr(LivingEntity attackTarget) {
        return this.attackReach * this.attackReach;
    }
}
