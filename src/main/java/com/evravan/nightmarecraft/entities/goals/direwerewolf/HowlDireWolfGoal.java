/*
 * Howl for the dire werewolf, started in one of two ways and then held for 48 func_75246_d calls.
 * setHowling stays true until func_75251_c, and func_70661_as().func_75499_g is called at start
 * and on every call. The sound uses a fixed volume of 6 instead of soundVolume.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;

public class HowlDireWolfGoal extends BasicDireWereWolfGoal {

	private int ANIMATION_TIMER = 0;
	private int ANIMATION_TIME = 48;

	public HowlDireWolfGoal(DireWereWolfEntity entityIn) {
		super(entityIn);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = wolf.func_70638_az();
		// If the wolf is fighting Howl when the enemy dies.
		if (target != null) {
			return (!target.func_70089_S() && rand.nextBoolean());
		}

		// If the wolf is idle, just Howl
		if (!wolf.doingThing() && rand.nextInt(500) == 0) {
			return true;
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		wolf.func_70661_as().func_75499_g();
		wolf.setHowling(true);
		wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_howl"), 6F, Helpers.getRandomPitch());
		ANIMATION_TIMER = 0;
	}

	@Override
	public void func_75251_c() {
		wolf.setHowling(false);
	}

	@Override
	public void func_75246_d() {
		wolf.func_70661_as().func_75499_g();
		ANIMATION_TIMER += 1;
	}

	@Override
	public boolean func_75253_b() {
		if (ANIMATION_TIMER < ANIMATION_TIME) {
			return true;
		}
		return false;
	}

}
