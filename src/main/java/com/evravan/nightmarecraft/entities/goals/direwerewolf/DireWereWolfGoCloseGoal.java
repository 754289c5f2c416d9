/*
 * Approach goal for the dire werewolf built on GoCloseGoal. With a non-null target and doingThing
 * false, the start check itself calls func_75492_a on the func_70661_as object with the target's
 * coordinates and speed. The boolean that call returns decides whether the goal starts.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;

import net.minecraft.entity.LivingEntity;

public class DireWereWolfGoCloseGoal extends GoCloseGoal {
	protected DireWereWolfEntity creature;

	public DireWereWolfGoCloseGoal(DireWereWolfEntity creature, double speedIn) {
		super(creature, speedIn);
		this.creature = creature;
	}

	@Override
	public boolean func_75250_a() {
		if (creature.func_70638_az() != null && !creature.doingThing()) {
			LivingEntity target = creature.func_70638_az();
			return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), this.speed);
		}
		return false;
	}

}
