/*
 * Flies a death knight leader toward its attack target with its fly manager while the group is not
 * circling. The start check sets the path. Each tick re-reads the manager's target and clears the
 * path on arrival, on target loss, on touching the target or after 50 ticks. The goal runs only
 * while the manager still has a path.
 */
package com.evravan.nightmarecraft.entities.goals.knights.deathknight;

import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GoTowardTargetGoal extends Goal
{	
	protected DeathKnightsEntity creature;
    protected World world;
    protected Random random;
    
    protected BlockPos targetDest;
    
    protected int timer = 0;
    
    protected double speed = 0.0D;

	public GoTowardTargetGoal(DeathKnightsEntity creature, double speed)
	{
        this.creature = creature;
        this.world = creature.field_70170_p;
        this.random = world.field_73012_v;
        this.speed = speed;
    }

	@Override
	public boolean func_75250_a()
	{
		if (creature.func_70638_az() != null && creature.getFormationPhase() != FormationPhase.CIRCLE && creature.isLeader())
		{
			LivingEntity target = creature.func_70638_az();
			
			return creature.getFlyManager().setPath(target.func_233580_cy_(), speed);
		}

		return false;
	}
	
	@Override
	public void func_75249_e()
	{
		LivingEntity target = creature.func_70638_az();
		
		if (target != null)
		{
			targetDest = new BlockPos(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
		}
		
		// Time limit: the tick decrements first, so the count reaches 0 on the 50th tick and the
		// path is cleared then, even if the knight has not arrived.
		timer = 50;
	}
	
	@Override
	public void func_75251_c()
	{
		// Clearing on stop means a path set here never outlives the goal.
		creature.getFlyManager().clearPath();
	}
	
	@Override
	public void func_75246_d()
	{
		timer --;
		
		targetDest = creature.getFlyManager().getTarget();
		
		LivingEntity target = creature.func_70638_az();
		if (target == null || targetDest == null)
		{
			creature.getFlyManager().clearPath();
		}
		else
		{
			// A squared distance under 2, about 1.41 blocks, to the destination block's centre
			// counts as arrival.
			if (creature.func_70092_e(targetDest.func_177958_n() + 0.5F, targetDest.func_177956_o() + 0.5D, targetDest.func_177952_p() + 0.5D) < 2 || timer == 0)
			{
				creature.getFlyManager().clearPath();
			}
			
			// Coming within 1 block of the target itself also ends the approach.
			if (creature.func_70032_d(target) < 1)
			{
				creature.getFlyManager().clearPath();
			}
		}
	}

	@Override
	public boolean func_75253_b()
	{
		return creature.getFlyManager().hasPath();
	}
}
