/*
 * Drives a T-rex toward its current target and, once the target is within 6, turns it to face the
 * target and sets its attacking flag. func_75250_a refuses while isDoingStuff is true or there is
 * no target, and otherwise succeeds only if a path to the target is started. func_75249_e arms
 * shouldContinue and the timer, func_75246_d updates both on each call, and func_75253_b just
 * reports shouldContinue. A lost target, a failed path or a distance over 7 clears the flag.
 */
package com.evravan.nightmarecraft.entities.goals.trex;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.TrexEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class TrexAttackGoal extends Goal {
	
	protected TrexEntity attacker;
	protected double speed;
	/**
	 * Only func_75249_e sets this true and every other write clears it, so once cleared it stays
	 * false until the goal starts again.
	 */
	protected boolean shouldContinue;
	
	private int resetTimer = 0;
	/**
	 * Calls between forced repaths: with 100, a target that is kept is repathed on the 100th call
	 * after the start.
	 */
	private int resetTimerDuration = 100;
	
	public TrexAttackGoal(TrexEntity creature, double speedIn) {
		this.attacker = creature;
		this.speed = speedIn;
	}
	
	@Override
	public boolean func_75250_a() {
		if (attacker.isDoingStuff()) {
			return false;
		}
		if (this.attacker.func_70638_az() == null) {
			return false;
		} else {
			return this.attacker.func_70661_as().func_75497_a(this.attacker.func_70638_az(), this.speed);
		}
	}
	
	@Override
	public void func_75249_e() {
		this.shouldContinue = true;
		this.resetTimer();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.attacker.func_70638_az();
		
		this.updateResetTimer(target);
		
		if (target != null) {
			// A new path is requested only when the navigator's func_226337_n_ is false. If that
			// request fails the goal stops, but the distance checks below still run on this call.
			if (!this.attacker.func_70661_as().func_226337_n_() && this.attacker.func_70661_as().func_75497_a(target, this.speed) == false) {
			   	this.shouldContinue = false;
			}
										
			double dist = this.attacker.func_70032_d(target);
							
			// Any dist from 0 to 6 starts the attack. Between 6 and 7 the goal keeps moving toward
			// the target; past 7 it stops and leaves the target to the charge goal.
			if (dist > 7f) {
				this.shouldContinue = false;
			} else if (dist <= 6f) {
				this.shouldContinue = false;
				EntityHelper.faceEntity(this.attacker, target, 180.0F, 180.0F);
				this.attacker.setAttacking(true);
			}
		} else {
		 	this.shouldContinue = false;
		}
	}
	
	@Override
	public void func_75251_c() {
		this.attacker.func_70661_as().func_75499_g();
	}
	
	@Override
	public boolean func_75253_b() {
		return this.shouldContinue;
	}
	
	private void resetTimer() {
		this.resetTimer = this.resetTimerDuration;
	}
	
	private void updateResetTimer(LivingEntity target) {
		// The timer is decremented before the check, so counting down from 100 it reaches 0 on the
		// 100th call.
		this.resetTimer -= 1;
		
		if (this.resetTimer <= 0) {
			if (target == null) {
				this.shouldContinue = false;
			} else {
				// A fresh path is requested every 100 calls even while the current one is still
				// active, and the goal stops if it can't be made.
				this.resetTimer();
				this.attacker.func_70661_as().func_75499_g();
				boolean canNavigate = this.attacker.func_70661_as().func_75497_a(target, this.speed);
				
				if (!canNavigate) {
					this.shouldContinue = false;
				}
			}
		}
	}

}
