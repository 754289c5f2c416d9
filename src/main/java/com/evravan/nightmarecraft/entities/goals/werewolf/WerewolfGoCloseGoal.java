/*
 * Narrows the shared `GoCloseGoal` so that a werewolf heads for its target only when
 * `func_226337_n_()` is false and `isAttacking()` is false. The start check itself issues the path
 * request to the target's position at the stored speed. It succeeds only if that request returns
 * true.
 */
package com.evravan.nightmarecraft.entities.goals.werewolf;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;

import net.minecraft.entity.LivingEntity;

public class WerewolfGoCloseGoal extends GoCloseGoal {
	
protected WereWolfEntity creature;
	
	public WerewolfGoCloseGoal(WereWolfEntity wolf, double speed) {
		super(wolf, speed);
		this.creature = wolf;
	}
	
	@Override
	public boolean func_75250_a() {
		if(creature.func_70661_as().func_226337_n_()) {
			return false;
		}
		
		if(creature.func_70638_az() != null && !creature.isAttacking()) {
			LivingEntity target = creature.func_70638_az();
			return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
		}
		return false;
	}
}
