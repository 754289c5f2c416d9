/*
 * Narrows the nearest-target search for dragons. func_75250_a first drops a player target for
 * which func_184812_l_ is true. It runs the inherited search only when the dragon has no cake and
 * is not tamed. In every other case it clears the target with func_70624_b(null) and returns
 * false. func_188511_a builds the search box from the dragon's own box.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.util.function.Predicate;

import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class DragonNearestAttackableTargetGoal extends NearestAttackableTargetGoal {

	/**
	 * Drops Creative players as targets, and any target while the dragon has cake
	 * or is tamed.
	 **/

	protected final DragonBaseEntity field_75299_d;

	/**
	 * Each constructor forwards to the matching parent constructor and keeps the owner typed as
	 * DragonBaseEntity, so cake and isTamed() can be read.
	 */
	public DragonNearestAttackableTargetGoal(DragonBaseEntity goalOwnerIn, Class targetClassIn, boolean checkSight) {
		super(goalOwnerIn, targetClassIn, checkSight);
		this.field_75299_d = goalOwnerIn;
	}

	public DragonNearestAttackableTargetGoal(DragonBaseEntity goalOwnerIn, Class targetClassIn, boolean checkSight,
			boolean nearbyOnlyIn) {
		super(goalOwnerIn, targetClassIn, checkSight, nearbyOnlyIn);
		this.field_75299_d = goalOwnerIn;
	}

	public DragonNearestAttackableTargetGoal(DragonBaseEntity goalOwnerIn, Class targetClassIn, int targetChanceIn,
			boolean checkSight, boolean nearbyOnlyIn, Predicate targetPredicate) {
		super(goalOwnerIn, targetClassIn, targetChanceIn, checkSight, nearbyOnlyIn, targetPredicate);
		this.field_75299_d = goalOwnerIn;
	}

	public boolean func_75250_a() {
		if (this.field_75299_d.func_70638_az() instanceof PlayerEntity
				&& ((PlayerEntity) this.field_75299_d.func_70638_az()).func_184812_l_()) {
			this.field_75299_d.func_70624_b(null);
			// After clearing, the call returns at once, so no new target is searched for in the
			// same check.
			return false;
		} else {
			if (this.field_75299_d.cake == null && !this.field_75299_d.isTamed()) {
				return super.func_75250_a();
			} else {
				this.field_75299_d.func_70624_b(null);
				return false;
			}
		}
	}

	protected AxisAlignedBB func_188511_a(double targetDistance) {
		// The same targetDistance is given for all three axes, so targets above or below the
		// dragon are searched as far as those beside it.
		return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, targetDistance, targetDistance);
	}

}
