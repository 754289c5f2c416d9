/*
 * Performs a single heavy smash for the mace minion on top of BasicStaticAttackGoal. func_75250_a
 * adds a busy check and waits for the idle sound. setAttack toggles the smash flag and plays its
 * sounds, and onAttack damages everything in a small box at targetPos. func_75251_c restarts the
 * idle sound before handing over to the superclass.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class SkeletonMinionMaceSmashGoal extends BasicStaticAttackGoal {
	protected SkeletonMinionMaceEntity entity;

	public SkeletonMinionMaceSmashGoal(SkeletonMinionMaceEntity entity, int animationKey, int animationLength, int nbAttack) {
		super(entity, animationKey, animationLength, nbAttack);
		this.entity = entity;
		// Overrides the superclass range with 6.
		dist = 6.0f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if(entity.isDoingThing())
			return false;
		
		// When the superclass check passes but the idle sound is still playing, the sound is
		// stopped and this check fails, so only a later check can start the smash.
		if(super.func_75250_a()) {
			if(entity.isIdleSoundDone())
				return true;
			
			entity.stopIdleSound();
		}
	
		return false;
	}
	
	@Override
	public void setAttack(boolean flag) {
		this.entity.setSmash(flag);
		if(flag) {
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_smash_sfx"), entity.func_70599_aP(), Helpers.getRandomPitch());
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_smash_voc"), entity.func_70599_aP(), Helpers.getRandomPitch());
		}
	}
	
	@Override
	public void onAttack(){
		// The box runs from targetPos minus 1 to targetPos plus 2 on each axis, so it is 3 wide
		// and reaches further on the positive side: targetPos (10, 64, 10) gives (9, 63, 9) to
		// (12, 66, 12).
		int radius = 1;
		AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-radius, -radius, -radius),
						targetPos.func_72441_c(radius+1, radius+1, radius+1));
		
		// Entities that are not an ISkeletonBoss and have func_184585_cz false take 200 damage;
		// otherwise 200 and a callback go to func_222118_a and they are knocked back with strength
		// 2.0. The loop variable shadows the field, hence this.entity as the source.
		for (LivingEntity entity : world.func_217357_a(LivingEntity.class, box)) {
			if(!(entity instanceof ISkeletonBoss)) {
				if(!entity.func_184585_cz()) {
					entity.func_70097_a(DamageSource.func_76358_a(this.entity), 200);
				}else {
					entity.func_184607_cu().func_222118_a(200, entity, (playerIn) -> {
						playerIn.func_213334_d(entity.func_184600_cs());
					});
					EntityHelper.knockBackEntityFromOtherEntity(this.entity, entity, 2.0f, 0.4f);
	            }
			}
		}
    }
	
	/**
	 * Left empty; the smash sounds play from setAttack(true).
	 */
	@Override
	public void playSound() {
	}
	
	@Override
	public void func_75251_c() {
		entity.startIdleSound();
		super.func_75251_c();
	}
}
