/*
 * Sends a grounded dragon into flight at random. func_75250_a succeeds on a 1-in-luck roll when
 * the dragon is not flying, func_233570_aj_ is true, func_184188_bt() is empty and it has neither
 * cake nor nest. func_75249_e then calls setFlying(true), and func_75253_b returns false, so all
 * the work happens in that single call.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class DragonStartFlyingGoal extends Goal {
	/**
	 * Start flying goal specifically for dragons.
	 **/

	///////////////
	// ATTRIBUTES//
	///////////////

	protected DragonBaseEntity dragon;
	protected World world;
	protected Random random;

	// Unique
	protected int luck = 0;

	//////////////
	// GOAL CODE//
	//////////////

	public DragonStartFlyingGoal(DragonBaseEntity entity, int luck) {
		this.dragon = entity;
		this.world = entity.field_70170_p;
		this.random = this.world.field_73012_v;
		// luck must be positive because Random.nextInt throws for 0 or less; luck 100 gives on
		// average one success per 100 checks.
		this.luck = luck;
	}

	@Override
	public boolean func_75250_a() {
		// The roll is taken first, so a random number is drawn on every check, even when a later
		// condition fails.
		if (this.random.nextInt(this.luck) == 0 && !this.dragon.isEntityFlying() && this.dragon.func_233570_aj_()
				&& this.dragon.func_184188_bt().isEmpty() && this.dragon.cake == null && this.dragon.nest == null) {
			return true;
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		this.dragon.setFlying(true);
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
