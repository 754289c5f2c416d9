package com.evravan.nightmarecraft.entities.goals.sabertiger;

import com.evravan.nightmarecraft.entities.goals.global.GoCloseGoal;
import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;

import net.minecraft.entity.LivingEntity;

public class TigerGoCloseGoal extends GoCloseGoal {
	
	protected SabertoothTigerEntity creature;
	
	public TigerGoCloseGoal(SabertoothTigerEntity tiger, double speed) {
		super(tiger, speed);
		
		creature = tiger;
	}
	
	/**
	 * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
	 */
	@Override
	public boolean func_75250_a() {
		// A path already in progress is never replaced.
		if(creature.func_70661_as().func_226337_n_())
			return false;
		
		if(creature.func_70638_az() == null || creature.isAttacking())
			return false;
		
		LivingEntity target = creature.func_70638_az();
		
		// Paths to where the target stands now, a fixed point, not following the entity.
		return creature.func_70661_as().func_75492_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), speed);
	}
}
