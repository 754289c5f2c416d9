/*
 * Moves a creature toward its func_70638_az() target by setting a per-tick vector through
 * func_213317_d rather than through the navigator, then latches onto the target once close. Each
 * tick it steers along a normalised direction scaled by speedTowardsTarget. When func_70068_e to
 * the target is at most 2, the target becomes bitTarget. On later ticks the attacker is placed at
 * bitTarget's position raised by yShift with a zero vector, and it attacks whenever attackCooldown
 * has run out. The continue check also serves as the start check and clears both the target and
 * bitTarget when it fails.
 */
package com.evravan.nightmarecraft.entities.goals.pirhana;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;

public class PiranhaAttackGoal extends Goal {
    protected final CreatureEntity attacker;
    private final double speedTowardsTarget;
    private int attackCooldown;
    private final int attackInterval = 10;
    private LivingEntity bitTarget;
    private double yShift = 0;

    public PiranhaAttackGoal(CreatureEntity creature, double speedIn) {
        this.attacker = creature;
        // The scaled value multiplies a unit direction vector in func_75246_d; for example,
        // speedIn 1.5 gives a step of 0.15.
        this.speedTowardsTarget = speedIn / 10.0D;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        bitTarget = null;
        // nextInt(10)/5F yields one of 0, 0.2, ..., 1.8 and is fixed per goal instance, so
        // separate instances cling at different heights on the same target.
        yShift = new Random().nextInt(10)/5F;
    }

    @Override
    public boolean func_75250_a() {
        return this.func_75253_b();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = this.attacker.func_70638_az();
        boolean untargetablePlayer = false;
        if (target instanceof PlayerEntity) {
            untargetablePlayer = ((PlayerEntity)target).func_175149_v() || ((PlayerEntity)target).func_184812_l_();
        }
        // The target must be non-null, pass func_70089_S and func_70090_H, and, if it is a player,
        // fail both func_175149_v and func_184812_l_.
        boolean flag = target != null && target.func_70089_S() && target.func_70090_H() && !untargetablePlayer;
        if (!flag){
            this.attacker.func_70624_b(null);
            bitTarget = null;
        }
        return flag;
    }

    @Override
    public void func_75249_e() {
        this.attacker.func_213395_q(true);
        this.attackCooldown = 0;
        this.attacker.func_70661_as().func_75499_g();
    }


    @Override
    public void func_75251_c() {
        LivingEntity livingentity = this.attacker.func_70638_az();
        // The target is cleared only when EntityPredicates.field_188444_d rejects it.
        if (!EntityPredicates.field_188444_d.test(livingentity)) {
            this.attacker.func_70624_b((LivingEntity)null);
        }

        this.attacker.func_213395_q(false);
        bitTarget = null;
    }

    @Override
    public void func_75246_d() {
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        // The latch is skipped once bitTarget fails func_70090_H, but bitTarget itself stays set
        // until it is reassigned, the goal stops, or the check fails.
        if (bitTarget != null && bitTarget.func_70090_H()) {
            this.attacker.func_70107_b(bitTarget.func_226277_ct_(), bitTarget.func_226278_cu_() + yShift, bitTarget.func_226281_cx_());
            this.attacker.func_213317_d(Vector3d.field_186680_a);
            this.checkAndPerformAttack(this.bitTarget);
        }
        // target is not null-checked here; this relies on func_75253_b having just returned true,
        // which requires a non-null target.
        LivingEntity target = this.attacker.func_70638_az();
        double d0 = this.attacker.func_70068_e(target);
        // Within range, no steering vector is set on this tick; the positioning block above takes
        // over from the next tick.
        if (d0 <= 2.0D) {
            bitTarget = target;
        } else {
            Vector3d diretion = target.func_213303_ch().func_178788_d(this.attacker.func_213303_ch()).func_72432_b();
            this.attacker.func_213317_d(diretion.func_186678_a(speedTowardsTarget));
        }
        this.attacker.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_174824_e(0.0F));
    }

    protected void checkAndPerformAttack(LivingEntity enemy) {
        // The cooldown drops by one at the top of every tick, so after a reset to 10 the next
        // attack comes 10 ticks later.
        if (this.attackCooldown <= 0) {
            this.resetAttackCooldown();
            this.attacker.func_184609_a(Hand.MAIN_HAND);
            this.attacker.func_70652_k(enemy);
        }

    }

    protected void resetAttackCooldown() {
        this.attackCooldown = 10;
    }
}
