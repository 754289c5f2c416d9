/*
 * Sends the demon goat straight toward its attack target's current position at the inherited
 * speed. Unlike the base GoCloseGoal, it starts only when the goat has no path yet, has a target
 * and doesn't report being busy, so it never replaces a path already in progress.
 */
package com.evravan.nightmarecraft.entities.goals.demongoat;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;

import net.minecraft.entity.LivingEntity;

public class GoatGoCloseGoal extends GoCloseGoal {

	protected DemonGoatEntity creature;
	
	public GoatGoCloseGoal(DemonGoatEntity creature, double speed) {
		super(creature, speed);
		this.creature = creature;
	}
	
	@Override
	public boolean func_75250_a() {
		
		if (creature.func_70661_as().func_226337_n_())
			return false;
		
		if (creature.func_70638_az() != null && !creature.isDoingStuff()) {
			LivingEntity target = creature.func_70638_az();
			return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
		}
		
		return false;
	}

}
