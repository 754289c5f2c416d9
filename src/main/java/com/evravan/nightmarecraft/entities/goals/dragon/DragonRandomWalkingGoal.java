/*
 * Puts dragon-specific refusals ahead of WanderWithSpeedGoal's start check, so the inherited check
 * runs only when none of them apply. The casts rely on creature being the DragonBaseEntity passed
 * to the constructor.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

public class DragonRandomWalkingGoal extends WanderWithSpeedGoal {

	/**
	 * Wanders only while not flying and without passengers, cake, nest or target.
	 **/

	public DragonRandomWalkingGoal(DragonBaseEntity creatureIn, double speedIn) {
		super(creatureIn, speedIn);
	}

	@Override
	public boolean func_75250_a() {
		if (((DragonBaseEntity) this.creature).isEntityFlying() || !this.creature.func_184188_bt().isEmpty()
				|| ((DragonBaseEntity) this.creature).cake != null || ((DragonBaseEntity) this.creature).nest != null
				|| ((DragonBaseEntity) this.creature).func_70638_az() != null) {
			return false;
		} else {
			return super.func_75250_a();
		}
	}

}
