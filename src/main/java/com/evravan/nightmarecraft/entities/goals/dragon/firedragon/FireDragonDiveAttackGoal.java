/*
 * Fire variant of DragonDiveAttackGoal that overrides only onImpact. On impact it deals 4 damage
 * attributed to the dragon, calls func_70015_d(20) on the target, and then clears the dragon's
 * dive flag.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.goals.dragon.DragonDiveAttackGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class FireDragonDiveAttackGoal extends DragonDiveAttackGoal {

	public FireDragonDiveAttackGoal(DragonBaseEntity dragon) {
		super(dragon);
	}

	@Override
	protected void onImpact(LivingEntity target) {
		target.func_70097_a(DamageSource.func_76358_a(this.dragon), 4);
		target.func_70015_d(20);
		this.dragon.setDive(false);
	}
}
