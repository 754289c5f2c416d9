/*
 * Three-hit combo for the dire werewolf built on BasicAttackGoal, with dist 4.0. It starts when
 * the base check passes and either forceRelentless is set, as the leap goal does after landing
 * near others, or doingThing is false. Its own func_75246_d replaces the base per-call logic
 * without calling super. func_75251_c clears forceRelentless before the base cleanup.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class RelentlessGoal extends BasicAttackGoal {

	DireWereWolfEntity entity;
	/**
	 * Timer values at which a hit is tried. Each hit deals 8, so a target within dist at all three
	 * takes 24 in total.
	 */
	int[] KEYS = { 8, 14, 18 };

	public RelentlessGoal(DireWereWolfEntity entityIn, int attackAnimationKey, int length) {
		super(entityIn, attackAnimationKey, length, entityIn.ATTACK_AMOUNT);
		this.entity = entityIn;
		this.dist = 4.0f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if (super.func_75250_a()) {
			if (entity.forceRelentless) {
				return true;
			}
			if (!entity.doingThing()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAttack(boolean isAttacking) {
		entity.setRelentless(isAttacking);

	}

	@Override
	public void onAttack(LivingEntity target) {
		DireWereWolfEntity.attackEntity(entity, target, 8.0f);
	}

	@Override
	public void playSound() {
		entity.func_184185_a(SoundInit.soundMap.get("direwerwolf_punch_relentless"), entity.soundVolume,
				Helpers.getRandomPitch());
	}

	@Override
	public void func_75246_d() {
		ANIMATION_TIMER += 1;
		LivingEntity target = entity.func_70638_az();
		if (target != null) {
			EntityHelper.faceEntity(entity, target, 180, 180);
			// Each key frame lands a hit; the sound plays once on the first
			for (int key : KEYS) {
				if (ANIMATION_TIMER == key) {
					if (key == KEYS[0]) {
						playSound();
					}
					// Range is checked again at each key, so a target that moves out of dist after
					// the first hit avoids the rest.
					if (entity.func_70032_d(target) < dist) {
						onAttack(target);
					}
				}
			}
		}
	}

	@Override
	public void func_75251_c() {
		entity.forceRelentless = false;
		super.func_75251_c();
	}

}
