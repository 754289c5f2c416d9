/*
 * Blood lust action for the dire werewolf. It can start only with a non-null target, when
 * canBloodLust and isKillerMode both hold and doingThing is false. Starting sets the blood lust
 * flag, calls resetBloodLust, plays the blood lust sound and zeroes the timer. Each func_75246_d
 * call then adds one, and func_75253_b keeps the goal running for 36 calls, after which
 * func_75251_c clears the flag.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;

public class BloodLustGoal extends BasicDireWereWolfGoal {

	private int ANIMATION_TIME = 36;
	private int ANIMATION_TIMER = 0;

	public BloodLustGoal(DireWereWolfEntity entityIn) {
		super(entityIn);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = wolf.func_70638_az();
		if (target == null) {
			return false;
		}

		if (!wolf.canBloodLust() || !wolf.isKillerMode()) {
			return false;
		}

		if (!wolf.doingThing()) {
			return true;
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		wolf.func_70661_as().func_75499_g();
		wolf.setBloodLust(true);
		wolf.resetBloodLust();
		wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_blood_lust"), wolf.soundVolume, Helpers.getRandomPitch());
		ANIMATION_TIMER = 0;
	}

	@Override
	public void func_75246_d() {
		ANIMATION_TIMER += 1;
	}

	@Override
	public void func_75251_c() {
		wolf.setBloodLust(false);
	}

	@Override
	public boolean func_75253_b() {
		if (ANIMATION_TIMER < ANIMATION_TIME) {
			return true;
		}
		return false;
	}

}
