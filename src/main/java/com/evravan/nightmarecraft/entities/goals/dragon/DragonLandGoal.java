/*
 * Brings a flying dragon down. Each func_75250_a call picks a spot from a random position within
 * FLYING_RADIUS at the dragon's height, moved to the surface and offset by func_177981_b(6). If
 * the dragon is flying and shouldLand() is true, that spot becomes currentFlightTarget and the
 * goal starts. func_75246_d ends flight near the spot or when field_70123_F or field_70124_G is
 * set. The goal runs while isEntityFlying() stays true.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DragonLandGoal extends Goal {
	/**
	 * Goal used for making the flying dragon land.
	 **/

	///////////////
	// ATTRIBUTES//
	///////////////

	private DragonBaseEntity dragon;
	private World world;
	private Random random;

	// Unique
	private BlockPos toLand;

	//////////////
	// GOAL CODE//
	//////////////

	public DragonLandGoal(DragonBaseEntity entity) {
		this.dragon = entity;
		this.world = entity.field_70170_p;
		this.random = this.world.field_73012_v;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		// A new spot is computed on every check, even one that returns false, so func_75246_d
		// reads the spot chosen by the check that started the goal.
		this.toLand = null;
		this.toLand = this.getLandingSpot();

		if (this.dragon.isEntityFlying() && this.dragon.shouldLand()) {
			this.dragon.currentFlightTarget = this.toLand;
			return true;
		}
		return false;
	}

	@Override
	public void func_75246_d() {
		// The nearness bound is 4 times func_213311_cf squared; a value of 3 gives 36.
		if (this.dragon.func_70092_e(this.toLand.func_177958_n(), this.toLand.func_177956_o(),
				this.toLand.func_177952_p()) < this.dragon.func_213311_cf() * this.dragon.func_213311_cf() * 4F
				|| this.dragon.field_70123_F || this.dragon.field_70124_G) {
			this.dragon.setFlying(false);
		}
	}

	@Override
	public boolean func_75253_b() {
		return this.dragon.isEntityFlying();
	}

	protected BlockPos getLandingSpot() {
		return EntityHelper.getSurfaceLevel(this.world, EntityHelper.getRandomPos(this.world, this.random,
				this.dragon.func_233580_cy_(), this.dragon.FLYING_RADIUS, this.dragon.func_233580_cy_().func_177956_o()))
				.func_177981_b(6);
	}

}
