/*
 * Drives a triceratops toward its current target and, once the target is nearer than 4, turns it
 * to face the target and sets its attacking flag. func_75250_a needs isDoingStuff false, a target
 * and a path that starts. func_75249_e arms shouldContinue and a 100-call timer, func_75246_d
 * updates both, and func_75253_b reports the flag. A lost target, a failed path, a failed forced
 * repath or a distance over 7 clears it.
 */
package com.evravan.nightmarecraft.entities.goals.triceratops;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.TriceratopsEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class TriceratopsAttackGoal extends Goal {

	protected TriceratopsEntity attacker;
	protected double speed;
	/**
	 * Set true only in func_75249_e; every other write clears it.
	 */
	protected boolean shouldContinue;

	private int resetTimer = 0;
	private int resetTimerDuration = 100;

	public TriceratopsAttackGoal(TriceratopsEntity creature, double speedIn) {
		attacker = creature;
		speed = speedIn;
	}

	@Override
	public boolean func_75250_a() {
		if (attacker.isDoingStuff()) {
			return false;
		}
		if (attacker.func_70638_az() == null) {
			return false;
		} else {
			return attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
		}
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

		if (target != null) {
			// A new path is attempted only when func_226337_n_ is false, and the goal stops if it
			// fails; the distance checks still run on this call.
			if (!attacker.func_70661_as().func_226337_n_() && attacker.func_70661_as().func_75497_a(target, speed) == false) {
				shouldContinue = false;
			}

			double dist = attacker.func_70032_d(target);

			if (dist > 7f) {
				shouldContinue = false;
			} else if (dist < 4f) {
				shouldContinue = false;
				EntityHelper.faceEntity(attacker, target, 180.0F, 180.0F);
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

	private void updateResetTimer(LivingEntity target) {
		// The timer is decremented before the test, so from 100 the repath happens on the 100th
		// call.
		resetTimer -= 1;

		if (resetTimer <= 0) {
			if (target == null) {
				shouldContinue = false;
			} else {
				resetTimer();
				attacker.func_70661_as().func_75499_g();
				boolean canNavigate = attacker.func_70661_as().func_75497_a(target, speed);

				if (!canNavigate) {
					shouldContinue = false;
				}
			}
		}
	}

}
