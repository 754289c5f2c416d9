/*
 * Melee attack goal for guards that only starts when MeleeAttackGoal's own check passes and the
 * guard's main hand holds Items.field_151040_l.
 */
package com.evravan.nightmarecraft.entities.goals.guard;

import com.evravan.nightmarecraft.entities.npc.GuardEntity;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.item.Items;

public class GuardSworkAttackGoal extends MeleeAttackGoal {

	GuardEntity guard;
	
	public GuardSworkAttackGoal(CreatureEntity guard, double speed, boolean memory) {
		super(guard, speed, memory);
		// The cast requires a GuardEntity, and any other creature throws ClassCastException.
		this.guard = (GuardEntity) guard;
	}

	@Override
	public boolean func_75250_a() {
		return super.func_75250_a() && this.guard.func_184614_ca().func_77973_b() == Items.field_151040_l;
	}
}
