/*
 * Drives a guard's crossbow through a four-state cycle, and each func_75246_d call turns the guard
 * toward its target and advances at most one state. The guard starts using the main-hand item,
 * waits until func_184612_cw reaches CrossbowItem.func_220026_e for the active stack, waits a
 * random 0 to 9 extra calls, then fires via func_82196_d once the target is in range and passes
 * func_75522_a. The goal runs only while a target exists, func_70089_S holds and the main hand
 * holds Items.field_222114_py. The state field is not reset in func_75251_c, so a restarted goal
 * resumes mid-cycle.
 */
package com.evravan.nightmarecraft.entities.goals.guard;

import com.evravan.nightmarecraft.entities.npc.GuardEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

public class GuardCrossbowAttackGoal extends Goal {
    private final GuardEntity guardEntity;
    private final double rangeSq;

    private CrossbowState state = CrossbowState.UNCHARGED;
    private int readyDelay = 0;

    public GuardCrossbowAttackGoal(GuardEntity guardEntity, double range) {
        this.guardEntity = guardEntity;
        // Stored squared, so a range of 16 gives 256.
        this.rangeSq = range * range;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.guardEntity.func_70638_az();
        return target != null
                && target.func_70089_S()
                && this.guardEntity.func_184614_ca().func_77973_b() == Items.field_222114_py;
    }

    @Override
    public void func_75251_c() {
        super.func_75251_c();
        this.guardEntity.func_70624_b(null);
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = this.guardEntity.func_70638_az();

        if (target != null) {
            this.guardEntity.func_70671_ap().func_75651_a(target, 90.0F, 90.0F);
        }

        switch (this.state) {
            case UNCHARGED:
                this.guardEntity.func_184598_c(Hand.MAIN_HAND);
                this.guardEntity.func_213671_a(true);
                this.state = CrossbowState.CHARGING;
                break;
            case CHARGING:
                if (!this.guardEntity.func_184587_cr()) {
                    // Use has stopped, so the cycle restarts, but the completion check below still
                    // runs in this same call.
                    this.state = CrossbowState.UNCHARGED;
                }

                int maxCount = this.guardEntity.func_184612_cw();
                ItemStack stack = this.guardEntity.func_184607_cu();
                if (maxCount >= CrossbowItem.func_220026_e(stack)) {
                    this.guardEntity.func_184597_cx();
                    this.guardEntity.func_213671_a(false);
                    this.readyDelay = this.guardEntity.func_70681_au().nextInt(10);
                    this.state = CrossbowState.CHARGED;
                }
                break;
            case CHARGED:
                // Post-decrement compares the old value, so a delay of 3 takes 4 CHARGED calls and
                // a delay of 0 moves on at once.
                if (this.readyDelay-- <= 0) {
                    this.state = CrossbowState.READY_TO_ATTACK;
                }
                break;
            case READY_TO_ATTACK:
                if (target != null) {
                    double distanceSq = this.guardEntity.func_70068_e(target);
                    if (distanceSq <= this.rangeSq && this.guardEntity.func_70635_at().func_75522_a(target)) {
                        this.guardEntity.func_82196_d(target, 1.0F);
                        // The main-hand stack is marked uncharged via func_220011_a before the
                        // cycle restarts.
                        stack = this.guardEntity.func_184614_ca();
                        CrossbowItem.func_220011_a(stack, false);
                        this.state = CrossbowState.UNCHARGED;
                    }
                }
                break;
        }
    }

    private enum CrossbowState {
        UNCHARGED,
        CHARGING,
        CHARGED,
        READY_TO_ATTACK;
    }
}
