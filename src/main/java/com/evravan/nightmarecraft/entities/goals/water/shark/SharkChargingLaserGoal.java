/*
 * Holds the shark still for a fixed charge-up before its laser. It can begin only when there is a
 * target close in height and distance and `isDoingThing()` is false. While it runs it sets the
 * charging flag, and once `chargingTime` ticks have passed it sets the lasering flag that
 * `SharkLaseringGoal` checks before it starts. Each tick it clears the shark's navigation and
 * turns the shark toward the target.
 */
package com.evravan.nightmarecraft.entities.goals.water.shark;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.LaserSharkEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class SharkChargingLaserGoal extends Goal {
	
	private LaserSharkEntity shark;
	private World world;
	
	private int chargingTimer = 0;
	private int chargingTime = 34;
	
	public SharkChargingLaserGoal(LaserSharkEntity shark) {
		this.shark = shark;
		this.world = shark.field_70170_p;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		// The vertical gap must be under 2 and the distance under 15. For example, a target 1.5
		// higher and 10 away qualifies, but one 3 higher does not.
		return (shark.func_70638_az() != null && !shark.isDoingThing() && 
				Math.abs(shark.func_70638_az().func_226278_cu_() - shark.func_226278_cu_()) < 2 && shark.func_70032_d(shark.func_70638_az()) < 15);
	}
	
	@Override
	public void func_75249_e() {
		shark.setCharging(true);
		shark.func_70661_as().func_75499_g();
		this.chargingTimer = 0;
	}
	
	@Override
	public void func_75251_c() {
		shark.setCharging(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return chargingTimer < chargingTime;
	}
	
	@Override
	public void func_75246_d() {
		updateCharging();
		LivingEntity target = shark.func_70638_az();
		shark.func_70661_as().func_75499_g();
		if(target != null) {
			EntityHelper.faceEntity(shark, target, 20, 20);
		}
	}
	
	/**
	 * The timer reaches 34 on the 34th tick, which sets lasering on that same tick, and the goal's
	 * timer check then fails.
	 */
	private void updateCharging() {
		chargingTimer++;
		if(chargingTimer >= chargingTime) {
			shark.setLasering(true);
		}
	}
}
