/*
 * A three-hit stab for the boss, built on BasicAttackGoal. Each update advances ANIMATION_TIMER,
 * halts navigation and faces the current target. At ticks 12, 14 and 16 it plays a sound and stabs
 * if the target is within a range that grows from 2.5 to 4 to 6. A hit deals 6 damage with
 * knockback and clears miss, and func_75251_c adds one to the boss's hitCount when no stab landed
 * during the run.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class SkeletonBossStabGoal extends BasicAttackGoal {
	/**
	 * Each hit tick pairs with the distance below; the distances are squared and compared against
	 * func_70068_e, so no square root is needed.
	 */
	protected final int hitTimeOne = 12;
	protected final int hitTimeTwo = 14;
	protected final int hitTimeThree = 16;
	protected final float hitDistOne = 2.5f;
	protected final float hitDistTwo = 4;
	protected final float hitDistThree = 6;
	
	protected SkeletonBossEntity entity;
	protected Boolean miss;

	public SkeletonBossStabGoal(SkeletonBossEntity entity, int animationKey, int animationLength, int nbAttack) {
		super(entity, animationKey, animationLength, nbAttack);
		this.entity = entity;
		dist = entity.getReach();
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	/**
	 * Applies the same boss-state gates as the slash, then defers to BasicAttackGoal's own check.
	 */
	@Override
	public boolean func_75250_a() {
		if(!entity.goalAllowedToExecute(this))
			return false;
		if (entity.shouldRage())
			return false;
		if(entity.isWaiting())
			return false;
		
		if(entity.isDoingThing())
			return false;
		
		return super.func_75250_a();
	}
	
	@Override
	public void func_75249_e() {
		// Reset per run, so the miss counted in func_75251_c reflects only this run.
		miss = true;
		super.func_75249_e();
	}
	
	@Override
	public void func_75251_c() {
		if(miss)
			entity.hitCount++;
		super.func_75251_c();
	}
	
	@Override
	public void func_75246_d() {
		ANIMATION_TIMER ++;
		
		LivingEntity target = entity.func_70638_az();

		this.entity.func_70661_as().func_75499_g();
		
		if (target != null) {
			
			setFacing(target);
			
			// Example: a target 3.5 away (12.25 squared) is missed at tick 12 (limit 6.25),
			// stabbed at 14 (limit 16) and stabbed again at 16 (limit 36); the sound plays at all
			// three ticks.
			if (ANIMATION_TIMER == hitTimeOne) {
				playSound();
				if (entity.func_70068_e(target) < hitDistOne*hitDistOne) {
					onAttack(target);
				}
			}

			if (ANIMATION_TIMER == hitTimeTwo) {
				playSound();
				if (entity.func_70068_e(target) < hitDistTwo*hitDistTwo) {
					onAttack(target);
				}
			}
			if (ANIMATION_TIMER == hitTimeThree) {
				playSound();
				if (entity.func_70068_e(target) < hitDistThree*hitDistThree) {
					onAttack(target);
				}
			}
		}
	}
	
	@Override
	protected void setAttack(boolean flag) {
		// Besides toggling the stab flag, turning it on plays the stab sound effect.
		this.entity.setStab(flag);
		if(flag)
    		entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_stab_sfx"), entity.func_70599_aP(), Helpers.getRandomPitch());
	}
	
	/**
	 * A target with func_184585_cz false takes 6 damage and is knocked back; otherwise 20 and a
	 * callback go to func_222118_a, with no damage or knockback and miss unchanged.
	 */
	@Override
	protected void onAttack(LivingEntity target) {
		entity.onAttackGoal(this);
		if(!target.func_184585_cz()) {
			target.func_70097_a(DamageSource.func_76358_a(entity), 6);
			EntityHelper.knockBackEntityFromOtherEntity(entity, target, 1.2f, 0.2f);
			miss = false;
		}else {
			target.func_184607_cu().func_222118_a(20, target, (playerIn) -> {
				playerIn.func_213334_d(target.func_184600_cs());
			});
        }
	}
	
	@Override
	protected void playSound() {
		entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_entity_fight"), entity.func_70599_aP(), Helpers.getRandomPitch());
	}
}
