/*
 * Punch attack for the dire werewolf built on BasicAttackGoal. It passes the wolf's ATTACK_AMOUNT,
 * the animation key and the length to the base and sets dist to 3.5. It fills the setAttack,
 * onAttack and playSound hooks: setAttack toggles setHit, onAttack deals 10 through
 * DireWereWolfEntity.attackEntity, and playSound plays the punch sound.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class HitDireWereWolfGoal extends BasicAttackGoal {

	DireWereWolfEntity entity;

	public HitDireWereWolfGoal(DireWereWolfEntity entityIn, int attackAnimationKey, int length) {
		super(entityIn, attackAnimationKey, length, entityIn.ATTACK_AMOUNT);
		this.entity = entityIn;
		this.dist = 3.5f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		// Refuse to start while doingThing is true, before the base conditions are even consulted.
		if (entity.doingThing()) {
			return false;
		}
		return super.func_75250_a();
	}

	@Override
	public void setAttack(boolean isAttacking) {
		entity.setHit(isAttacking);
	}

	@Override
	public void onAttack(LivingEntity target) {
		DireWereWolfEntity.attackEntity(entity, target, 10.0f);
	}

	@Override
	public void playSound() {
		entity.func_184185_a(SoundInit.soundMap.get("direwerwolf_punch"), entity.soundVolume, Helpers.getRandomPitch());
	}

}
