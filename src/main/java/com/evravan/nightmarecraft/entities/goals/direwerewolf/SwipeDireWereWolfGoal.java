/*
 * Fits BasicAttackGoal to the dire werewolf's swipe. The constructor passes the animation key and
 * length along with the wolf's ATTACK_AMOUNT, sets dist to 3.5 and claims the TARGET flag. The
 * overrides route the base goal's hooks to the wolf's swipe flag, an attackEntity call with 17f
 * and the swipe sound.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class SwipeDireWereWolfGoal extends BasicAttackGoal {
	DireWereWolfEntity entity;

	public SwipeDireWereWolfGoal(DireWereWolfEntity entity, int animationKey, int animationLength) {
		super(entity, animationKey, animationLength, entity.ATTACK_AMOUNT);
		this.entity = entity;
		this.dist = 3.5f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		// Any other wolf action reported by doingThing() blocks the swipe before the base goal's
		// own checks run.
		if (this.entity.doingThing()) {
			return false;
		}
		return super.func_75250_a();
	}

	@Override
	public void setAttack(boolean flag) {
		this.entity.setSwipe(flag);
	}

	@Override
	public void onAttack(LivingEntity target) {
		DireWereWolfEntity.attackEntity(this.entity, target, 17f);
	}

	@Override
	public void playSound() {
		this.entity.func_184185_a(SoundInit.soundMap.get("direwerwolf_swipe"), this.entity.soundVolume,
				Helpers.getRandomPitch());
	}
}
