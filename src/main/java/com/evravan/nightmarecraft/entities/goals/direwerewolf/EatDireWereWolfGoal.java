/*
 * Finishing move for the dire werewolf. It starts on a target within func_70068_e 16 when
 * func_70660_b finds IMMOBILITY on it, func_70089_S is true and its func_110143_aJ is below a
 * fifth of func_110138_aP. Starting sets the eating flag, resets the eat time and records the
 * target position. For 36 func_75246_d calls the wolf faces that position and calls func_184205_a
 * on the target. func_75251_c then resolves every living entity in func_184188_bt.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;

public class EatDireWereWolfGoal extends BasicDireWereWolfGoal {

	private int ANIMATION_TIMER = 0;
	private int ANIMATION_TIME = 36;
	private int ANIMATION_KEY1 = 8;
	private int ANIMATION_KEY2 = 26;
	private static float LUCK = 0.2F;
	private Vector3d targetPos;

	public EatDireWereWolfGoal(DireWereWolfEntity entityIn) {
		super(entityIn);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = wolf.func_70638_az();
		if (target == null) {
			return false;
		}

		if (target.func_70660_b(ModEffects.IMMOBILITY.get()) == null) {
			return false;
		}
		
		if (wolf.func_70068_e(target) < 16.0 && !wolf.doingThing()) {
			// The cut is 20 percent: with func_110138_aP at 20, func_110143_aJ must be below 4.
			if (target.func_110143_aJ() < target.func_110138_aP() * 0.20 && target.func_70089_S()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		wolf.func_70661_as().func_75499_g();
		wolf.setEating(true);
		wolf.resetEatTime();
		ANIMATION_TIMER = 0;
		LivingEntity target = wolf.func_70638_az();
		targetPos = new Vector3d(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
	}

	@Override
	public void func_75251_c() {
		wolf.setEating(false);
		// Each LivingEntity passenger first gets func_233575_bb_, then makes its own roll against
		// LUCK, which is static and shared by all instances.
		for (Entity t : wolf.func_184188_bt()) {
			if (t instanceof LivingEntity) {
				LivingEntity target = (LivingEntity) t;
				target.func_233575_bb_();
				// A lucky passenger is thrown off instead of being eaten
				if (rand.nextFloat() < LUCK) {
					EntityHelper.knockBackEntityFromOtherEntity(wolf, target, 1.0, 0.5);
				} else {
					target.func_70097_a(DamageSource.func_76358_a(wolf), 100000000);
					wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_eat"), wolf.soundVolume, Helpers.getRandomPitch());
				}
			}
		}
	}

	@Override
	public void func_75246_d() {
		ANIMATION_TIMER += 1;
		LivingEntity target = wolf.func_70638_az();
		if (target != null) {
			EntityHelper.faceVec(wolf, targetPos, 100000, 100000);
			wolf.func_70661_as().func_75499_g();
			// updateEat runs only after the timer passes 8, so the first eight calls leave it
			// untouched.
			if (ANIMATION_TIMER > ANIMATION_KEY1) {
				wolf.updateEat();
			}
			target.func_184205_a(wolf, true);
			// Renewed on every call with a duration of 1, here for the target and below for the
			// wolf, so the effect is tied to the goal still ticking with a non-null target.
			target.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 1, 0));
			// func_233575_bb_ runs once on the target at the 26th call, after updateEat has begun
			// and before the run ends at 36.
			if (ANIMATION_TIMER == ANIMATION_KEY2) {
				target.func_233575_bb_();
			}
			wolf.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 1, 0));
		}
	}

	@Override
	public boolean func_75253_b() {
		if (ANIMATION_TIMER < ANIMATION_TIME) {
			return true;
		}
		return false;
	}

}
