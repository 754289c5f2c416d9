/*
 * Sets or drops the gull's attack target instead of running as a goal. Each start check clears the
 * target once it no longer qualifies. Otherwise, one time in ten, it scans nearby players holding
 * food and targets the closest. Its start and continue checks both return false, so the goal never
 * runs and only these side effects matter.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.passive.SeagullEntity;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Used by Seagulls to determine if the player is holding food and should be targeted
 */
public class FoodOwnerTargetGoal extends SeagullGoal {

	public FoodOwnerTargetGoal(SeagullEntity gull) {
		super(gull);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = gull.func_70638_az();
		
		// The target is cleared when it holds no food, when the gull already has food, or when it
		// is a player passing func_184812_l_, the same test findNearestTarget filters out.
		if(target != null && !Helpers.isHoldingFood(target) || gull.hasFood() || target instanceof PlayerEntity && ((PlayerEntity)target).func_184812_l_()) {
			gull.func_70624_b(null);
			return false;
		}
		
		if(gull.func_70681_au().nextFloat() < 0.1f) {
			findNearestTarget();
		}
		
		return false;
	}
	
	public AxisAlignedBB getTargetableArea(double targetDistance) {
		// Grows the gull's box by targetDistance on x and z, but always by 100 vertically.
		return gull.func_174813_aQ().func_72314_b(targetDistance, 100, targetDistance);
	}
	
	public void findNearestTarget() {
		List<PlayerEntity> nearbyTargets = world.func_175647_a(PlayerEntity.class, getTargetableArea(100), (p) -> !p.func_184812_l_() && Helpers.isHoldingFood(p));
		PlayerEntity nearestTarget;
		double nearestTargetDistance;
		
		if(nearbyTargets.size() > 0) {
			nearestTarget = nearbyTargets.get(0);
			nearestTargetDistance = gull.func_195048_a(nearestTarget.func_213303_ch());
			
			// The strict comparison keeps the earliest player in the list when distances tie.
			for(PlayerEntity livingEntity : nearbyTargets) {
				double distance = gull.func_195048_a(livingEntity.func_213303_ch());
				
				if(distance < nearestTargetDistance) {
					nearestTarget = livingEntity;
					nearestTargetDistance = distance;
				}
			}
			
			gull.func_70624_b(nearestTarget);
		}
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
