/*
 * Walks a grounded dragon toward its target through GoCloseGoal. func_75250_a refuses while
 * func_226337_n_ reports navigation busy, or while the dragon is flying, has a cake, is doing
 * other things or has no target. It also refuses when the target is already closer than 1.2 times
 * func_213311_cf. Otherwise it starts only if navigation to the target's position at speed is
 * accepted.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import net.minecraft.entity.LivingEntity;

public class DragonGoTowardTargetGoal extends GoCloseGoal {

	/**
	 * Goal specifically for Nightmarecraft Dragons.
	 */

	///////////////
	// ATTRIBUTES//
	///////////////

	DragonBaseEntity creature;

	//////////////
	// GOAL CODE//
	//////////////

	public DragonGoTowardTargetGoal(DragonBaseEntity creature, double speed) {
		super(creature, speed);
		this.creature = creature;
	}

	@Override
	public boolean func_75250_a() {
		if (this.creature.func_70661_as().func_226337_n_()) {
			return false;
		}
		// A func_213311_cf of 5 gives a cut-off of 6, compared squared as 36 against func_70068_e.
		double dist = 1.2 * this.creature.func_213311_cf();
		if (this.creature.func_70638_az() != null && !this.creature.isEntityFlying() && this.creature.cake == null
				&& !this.creature.isDoingStuff()) {
			LivingEntity target = this.creature.func_70638_az();
			if (this.creature.func_70068_e(target) < dist * dist) {
				return false;
			}
			return this.creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(),
					target.func_226281_cx_(), speed);
		}
		return false;
	}

}
