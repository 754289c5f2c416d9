package com.evravan.nightmarecraft.entities.goals.enderman.t1;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;

/**
 * While the tier 1 enderman regenerates it keeps away from entities of the given class (players):
 * the usual flee goal, allowed to start and to go on only during regeneration.
 */
public class AvoidWhenRegenGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {

	private final EnderManT1Entity enderman;

	public AvoidWhenRegenGoal(EnderManT1Entity entity, Class<T> avoidClass, float distance, double farSpeed, double nearSpeed) {
		super(entity, avoidClass, distance, farSpeed, nearSpeed);
		this.enderman = entity;
	}

	@Override
	public boolean func_75250_a() {
		if (!enderman.isRegenerating()) return false;
		return super.func_75250_a();
	}

	@Override
	public boolean func_75253_b() {
		return enderman.isRegenerating() && super.func_75253_b();
	}
}
