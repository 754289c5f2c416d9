/*
 * Teleports an EnderManCore to its target, but only when that target is at least range away by
 * func_70032_d; the teleport happens inside func_75250_a, and func_75253_b always returns false.
 */
package com.evravan.nightmarecraft.entities.goals.enderman;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManCore;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class TargetTeleportGoal extends Goal
{
    private EnderManCore attacker;
    private LivingEntity attacked;
    private int range;

    public TargetTeleportGoal(EnderManCore attacker, int range)
    {
        this.attacker = attacker;
        this.range = range;
    }
    
    @Override
    public boolean func_75250_a()
    {
    	// The target is cached before the null test, and a nextInt(20) draw must be 0 before any
    	// attempt is made; the teleport's own result becomes the return value.
    	this.attacked = attacker.func_70638_az();
    	
    	if (attacked == null) return false;
    	else if (attacker.isDoingStuff()) return false;
		else if (this.attacker.field_70170_p.field_73012_v.nextInt(20) != 0) return false;
		else if (this.attacker.func_70032_d(this.attacked) < this.range)
		    return false;
		else
		    return this.attacker.teleportToEntity(attacked);
    }

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
