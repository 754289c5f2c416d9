/*
 * Walks an untamed dragon to the block in its cake field. func_75250_a refuses when the dragon is
 * tamed, canCake() is false, cake is null or the dragon is already close. A flying dragon is told
 * to land instead. Otherwise the goal starts only if navigation to the block centre is accepted.
 * func_75249_e sets shouldContinue. func_75246_d faces the cake and clears it to end the goal when
 * the dragon comes within dist or cake turns null.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.util.EnumSet;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

public class DragonCakeGoal extends Goal {
	/**
	 * Goal used for making the dragon land and walk to its cake.
	 **/

	///////////////
	// ATTRIBUTES//
	///////////////

	protected DragonBaseEntity dragon;

	// Unique
	private boolean shouldContinue = false;
	/**
	 * Threshold from distSqToCake, compared with func_70092_e; func_75250_a uses half of it and
	 * func_75246_d uses all of it.
	 */
	private int dist;

	//////////////
	// GOAL CODE//
	//////////////

	public DragonCakeGoal(DragonBaseEntity entity, int radius, int distSqToCake, BlockState cake) {
		this.dragon = entity;
		this.dist = distSqToCake;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if (this.dragon.isTamed() || !this.dragon.canCake()) {
			return false;
		}
		if (this.dragon.cake == null) {
			return false;
		}
		// dist / 2 is integer division, so dist 9 gives 4. This test measures to the block corner,
		// while the tick test measures to the block centre.
		if (this.dragon.func_70092_e(this.dragon.cake.func_177958_n(), this.dragon.cake.func_177956_o(),
				this.dragon.cake.func_177952_p()) < this.dist / 2) {
			return false;
		}
		// A flying dragon is only told to land here; the goal returns false, and a later check can
		// start the walk once isEntityFlying() is false.
		if (this.dragon.isEntityFlying()) {
			this.dragon.setLanding();
			return false;
		}

		return this.dragon.func_70661_as().func_75492_a(this.dragon.cake.func_177958_n() + 0.5F,
				this.dragon.cake.func_177956_o() + 0.5F, this.dragon.cake.func_177952_p() + 0.5F, 1D);
	}

	@Override
	public void func_75249_e() {
		this.shouldContinue = true;
	}

	@Override
	public void func_75246_d() {
		if (this.dragon.cake == null) {
			this.shouldContinue = false;
		} else {
			EntityHelper.faceBlock(this.dragon, this.dragon.cake, 30, 30);

			// The walk stops inside the full dist, while a start is refused only inside dist / 2;
			// between the two, the next start check may path again.
			if (this.dragon.func_70092_e(this.dragon.cake.func_177958_n() + 0.5D, this.dragon.cake.func_177956_o() + 0.5,
					this.dragon.cake.func_177952_p() + 0.5) < this.dist) {
				this.dragon.func_70661_as().func_75499_g();
				this.shouldContinue = false;
			}
		}
	}
	
	@Override
	public boolean func_75253_b() {
		return this.shouldContinue;
	}

	protected BlockPos getLandingSpot() {
		return null;
	}
}
