/*
 * Sends a group leader straight at its attack target with the ground navigator whenever a target
 * is set and the group is not circling, at the speed held by the parent go-close goal.
 */
package com.evravan.nightmarecraft.entities.goals.knights.darkknight;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;

import net.minecraft.entity.LivingEntity;

public class GoTowardTargetGoal extends GoCloseGoal
{	
    KnightsEntityBase creature;

	public GoTowardTargetGoal(KnightsEntityBase creature, double speed)
	{
		super(creature, speed);
        this.creature = creature;
    }

	@Override
	public boolean func_75250_a()
	{
	    // An active path blocks a new start, so a running route is never replaced by this goal.
	    if (creature.func_70661_as().func_226337_n_()) return false;
		if (creature.func_70638_az() != null && creature.getFormationPhase() != KnightsEntityBase.FormationPhase.CIRCLE && creature.isLeader()) 
		{
			LivingEntity target = creature.func_70638_az();
			return creature.func_70661_as().func_75497_a(target, speed);
		}
		return false;
	}
}
