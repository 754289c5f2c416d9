/*
 * Extends the nearest-attackable-target goal only to raise the owner's charging flag whenever the
 * inherited check succeeds. All three constructors pass their arguments straight to the parent.
 * The owner must be a `SharkEntity`, since the check casts it to one.
 */
package com.evravan.nightmarecraft.entities.goals.water.shark;

import com.evravan.nightmarecraft.entities.hostile.SharkEntity;

import java.util.function.Predicate;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;

public class SharkNearestAttackableTargetGoal extends NearestAttackableTargetGoal {

	public SharkNearestAttackableTargetGoal(MobEntity goalOwnerIn, Class targetClassIn, boolean checkSight) {
		super(goalOwnerIn, targetClassIn, checkSight);
	}
	
	public SharkNearestAttackableTargetGoal(MobEntity goalOwnerIn, Class targetClassIn, boolean checkSight, boolean nearbyOnlyIn) {
		super(goalOwnerIn, targetClassIn, checkSight, nearbyOnlyIn);
	}
	
	public SharkNearestAttackableTargetGoal(MobEntity goalOwnerIn, Class targetClassIn, int targetChanceIn, boolean checkSight, boolean nearbyOnlyIn, Predicate targetPredicate) {
		super(goalOwnerIn, targetClassIn, targetChanceIn, checkSight, nearbyOnlyIn, targetPredicate);
	}
	
	@Override
	public boolean func_75250_a() {
		// The charging flag is set as a side effect of this check, so it turns on as soon as the
		// parent reports a match.
		boolean flag = super.func_75250_a();
		if(flag) {
			((SharkEntity) field_75299_d).setCharging(true);
			return true;
		}
		return false;
	}
}
