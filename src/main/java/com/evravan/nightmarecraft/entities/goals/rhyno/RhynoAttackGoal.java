/*
 * Drives the mob toward its attack target and, once it is within melee reach, turns it to face the
 * target and sets its attacking flag. The start check, tick and continue check share the
 * shouldContinue flag. The tick clears that flag when the target is gone, unreachable, farther
 * than 7 blocks or closer than 2.25, which ends the goal, and the stop step then clears the path.
 * A countdown requests a fresh path every resetTimerDuration ticks so the route keeps up with a
 * moving target.
 */
package com.evravan.nightmarecraft.entities.goals.rhyno;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.RhynosEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class RhynoAttackGoal extends Goal {
	protected RhynosEntity attacker;
	protected double speed;
	protected boolean shouldContinue;
	/**
	 * Counts down once per tick, and resetTimer() refills it from resetTimerDuration. With 100, a
	 * fresh path is requested on the 100th tick after the start.
	 */
	private int resetTimer = 0;
	private int resetTimerDuration = 100;
	
	public RhynoAttackGoal(RhynosEntity creature, double speedIn) {
		this.attacker = creature;
		this.speed = speedIn;
	}
	
	@Override
	public boolean func_75250_a() {
		// Refuses to start while the mob reports it is busy or has no target.
		if(attacker.isDoingStuff() || attacker.func_70638_az() == null) {
			return false;
		}
		
		return attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
	}
	
	@Override
	public void func_75249_e() {
		shouldContinue = true;
		resetTimer();
	}
	
	@Override
	public void func_75246_d() {
		LivingEntity target = attacker.func_70638_az();
		updateResetTimer(target);
		if(target != null) {
			if(!attacker.func_70661_as().func_226337_n_()) {
				if(!attacker.func_70661_as().func_75497_a(target, speed)) {
					shouldContinue = false;
				}
			}
			
			// Both bounds end the goal. Beyond 7 is the range where the charge goal's start check
			// can pass, and below 2.25 the melee hit begins.
			double dist = attacker.func_70032_d(target);
			if(dist > 7) {
				shouldContinue = false;
			} else if(dist < 2.25f) {
				shouldContinue = false;
				EntityHelper.faceEntity(attacker, target, 180f, 180f);
				attacker.setAttacking(true);
			}
		} else {
			shouldContinue = false;
		}
	}
	
	@Override
	public void func_75251_c() {
		attacker.func_70661_as().func_75499_g();
	}
	
	@Override
	public boolean func_75253_b() {
		return shouldContinue;
	}
	
	private void resetTimer() {
		resetTimer = resetTimerDuration;
	}
	
	// Periodically re-paths towards the target; stops the goal if the target is gone or unreachable
	private void updateResetTimer(LivingEntity target) {
		// Decrementing before the test means a timer refilled to 100 reaches 0 on the hundredth
		// call.
		resetTimer--;
		if(resetTimer <= 0) {
			if(target == null) {
				shouldContinue = false;
			} else {
				resetTimer();
				attacker.func_70661_as().func_75499_g();
				if(!attacker.func_70661_as().func_75497_a(target, speed)) {
					shouldContinue = false;
				}
			}
		}
	}
}
