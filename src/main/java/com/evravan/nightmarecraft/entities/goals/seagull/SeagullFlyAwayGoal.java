/*
 * Keeps the inherited panic-when-close behaviour but refuses to start while the gull flies without
 * food, and picks its own retreat path.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.goals.flying.FlyingPanicWhenCloseGoal;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Makes the Seagull fly away from nearby entities of the given class
 */
public class SeagullFlyAwayGoal<T extends LivingEntity> extends FlyingPanicWhenCloseGoal<T> {
	
	protected SeagullEntity entity;

	public SeagullFlyAwayGoal(SeagullEntity entity, Class<T> targetClassIn, int radius, double speed, double boostSpeed, int maxTime) {
		super(entity, targetClassIn, radius, speed, boostSpeed, maxTime);
		func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		this.entity = entity;
	}

	@Override
	public boolean func_75250_a() {
		if(entity.isFlying() && !entity.hasFood()) {
			return false;
		}
		
		return super.func_75250_a();
	}

	@Override
	protected void getPath(double speed) {
		double delX = (entity.func_226277_ct_() - (double)pos.func_177958_n()) / 10.0D;
		double delZ = (entity.func_226281_cx_() - (double)pos.func_177952_p()) / 10.0D;
		int iteration = 0;
		double x = 0;
		double z = 0;
		
		// The first pass never calls the navigator because x and z start at 0. Each pass sets
		// offsets of 1.5 to 2.4 times the gull's offset from pos, plus a height change of -2.4 to
		// 3.6; for example, 4 blocks east gives x from 6.0 to 9.6. After 25 passes it gives up,
		// and a gull sitting exactly on pos keeps zero offsets, so the navigator is never asked.
		while((x == 0 && z == 0) || !entity.func_70661_as().func_75492_a(entity.func_226277_ct_() + x, entity.func_226278_cu_() + (random.nextFloat() - 0.4) * 6.0, entity.func_226281_cx_() + z, speed)) {
			x = (random.nextInt(10) + 15) * delX;
			z = (random.nextInt(10) + 15) * delZ;

			if(++iteration == 25) {
				break;
			}
		}
	}

}
