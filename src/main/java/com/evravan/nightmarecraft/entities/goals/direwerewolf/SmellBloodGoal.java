/*
 * Blood scent pause for the dire werewolf. It starts with a non-null target when canBloodSmell
 * holds, doingThing is false and the target's func_110143_aJ is below a fifth of its
 * func_110138_aP. Starting sets the smelling flag, calls resetBloodSmell, plays the sound and
 * zeroes the timer. func_75253_b then keeps the goal for 29 func_75246_d calls.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class SmellBloodGoal extends BasicDireWereWolfGoal {

	private int ANIMATION_TIME = 29;
	private int ANIMATION_TIMER = 0;

	public SmellBloodGoal(DireWereWolfEntity entityIn) {
		super(entityIn);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = wolf.func_70638_az();
		if (target == null || !wolf.canBloodSmell()) {
			return false;
		}

		// The cut is 20 percent: with func_110138_aP at 30, func_110143_aJ must be below 6.
		if (target.func_110143_aJ() < target.func_110138_aP() * 0.2 && !wolf.doingThing()) {
			return true;
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		wolf.func_70661_as().func_75499_g();
		wolf.setSmelling(true);
		wolf.resetBloodSmell();
		wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_smell_blood"), wolf.soundVolume,
				Helpers.getRandomPitch());
		ANIMATION_TIMER = 0;
	}

	@Override
	public void func_75246_d() {
		ANIMATION_TIMER += 1;
	}

	@Override
	public void func_75251_c() {
		wolf.setSmelling(false);
		// Effects.field_76424_c for 200 at amplifier 1, with all three flags false, is applied
		// whenever the goal stops, whether or not all 29 calls ran.
		wolf.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1, false, false, false));
	}

	@Override
	public boolean func_75253_b() {
		if (ANIMATION_TIMER < ANIMATION_TIME) {
			return true;
		}
		return false;
	}

}
