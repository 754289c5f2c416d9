/*
 * Lets an EnderManT1Entity that has no func_70638_az and no func_70643_av attempt a random
 * teleport inside func_75250_a, returning its result.
 */
package com.evravan.nightmarecraft.entities.goals.enderman.t1;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.entity.ai.goal.Goal;

public class RandomTeleportGoal extends Goal
{
	EnderManT1Entity entity;
	
	public RandomTeleportGoal(EnderManT1Entity entity)
	{
		this.entity = entity;
	}

	@Override
	public boolean func_75250_a()
	{
		if (entity.func_70638_az() == null && entity.func_70643_av() == null)
		{
			// nextInt(200) <= 1 accepts 0 and 1, so 2 draws in 200 pass, one call in a hundred.
			if (entity.field_70170_p.field_73012_v.nextInt(200) <= 1 )
				return entity.teleportRandomly();				
		}  
		
		return false;
	}
	
	@Override
	public boolean func_75253_b() {
		return false;
	}

}
