/*
 * Melee bite for the fire dragon, built on BasicAttackGoal. The constructor sets the reach and the
 * TARGET flag. func_75250_a adds dragon-specific gates before deferring to the base check. The
 * remaining overrides supply the biting flag, the hit effect and the sound.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class FireDragonBiteGoal extends BasicAttackGoal {
	
	private FireDragonEntity entity;
	
	public FireDragonBiteGoal(FireDragonEntity entity) {
		super(entity, 10, 20, 2);
		this.entity = entity;
		// Reach is 1.4 times the value of func_213311_cf, so a value of 5 gives a reach of 7.
		this.dist = entity.func_213311_cf() * 1.4f;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		// No bite while cake is set, while flying, or while isDoingStuff reports another action;
		// only after these pass does the base class decide.
		if(entity.cake != null) return false;
		if(entity.isEntityFlying() || entity.isDoingStuff()) return false;
		return super.func_75250_a();
	}

	@Override
	public void setAttack(boolean flag) {
		entity.setBiting(flag);
	}

	@Override
	public void onAttack(LivingEntity target) {
		// Deals 3 damage attributed to the dragon, then calls func_70015_d(3) on the target.
		target.func_70097_a(DamageSource.func_76358_a(entity), 3);
		target.func_70015_d(3);
	}

	@Override
	public void playSound() {
		entity.func_184185_a(SoundInit.soundMap.get("dragon_bite"), 1, Helpers.getRandomPitch());
	}

}
