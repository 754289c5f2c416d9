/*
 * Starts a melee swing for an EnderManT1Entity. func_75250_a caches a target within distance 6,
 * and func_75249_e then sets the attack flag and calls func_70625_a on that target with 30, 30;
 * func_75253_b always returns false.
 */
package com.evravan.nightmarecraft.entities.goals.enderman.t1;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class AttackGoal extends Goal
{
    private EnderManT1Entity attacker;
    private LivingEntity attacked;
    
    public AttackGoal(EnderManT1Entity attacker)
    {
        this.attacker = attacker;
    }
    
    @Override
    public boolean func_75250_a()
    {
    	if (attacker.func_70638_az() == null) return false;
    	else if (attacker.isDoingStuff()) return false;
    	else if (attacker.field_70170_p.field_73012_v.nextBoolean()) return false;

    	// The field is assigned only after the earlier checks pass, so func_75249_e uses the
    	// target chosen here.
    	attacked = attacker.func_70638_az();
    	if (attacker.func_70032_d(attacked) > 6) return false;
        
        return true;
    }
    
    @Override
    public void func_75249_e()
    {
    	attacker.setAttack(true);
        attacker.func_70625_a(attacked, 30, 30);
    }

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
