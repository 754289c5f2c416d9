/*
 * Moves the mace minion toward its target: func_75250_a returns false while func_226337_n_ is true
 * or the minion is busy, and otherwise returns what func_75492_a reports for the target's
 * coordinates and speed.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;

import net.minecraft.entity.LivingEntity;

public class SkeletonMinionMaceGoTowardGoal extends GoCloseGoal {
	protected SkeletonMinionMaceEntity creature;
	
	public SkeletonMinionMaceGoTowardGoal(SkeletonMinionMaceEntity creature, double speed) {
		super(creature, speed);
		this.creature = creature;
	}
	
	@Override
	public boolean func_75250_a() {
		if (creature.func_70661_as().func_226337_n_()) {
			return false;
		}
		
		if(creature.func_70638_az()!=null && !creature.isDoingThing()) {
			LivingEntity target = creature.func_70638_az();
			// The goal starts only when this call returns true.
			return creature.func_70661_as().func_75492_a(
					target.func_226277_ct_(),
					target.func_226278_cu_(),
					target.func_226281_cx_(),
					speed);
		}
		
		return false;
	}
}
