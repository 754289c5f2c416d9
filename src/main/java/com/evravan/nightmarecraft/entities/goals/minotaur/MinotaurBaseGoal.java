/*
 * Shared base for the minotaur goals, holding the minotaur, its world and that world's random; by
 * default func_75250_a returns false and func_75253_b returns true, which subclasses override.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class MinotaurBaseGoal extends Goal {
	
	protected MinotaurEntity minotaur;
	protected World world;
	protected Random rand;
	
	public MinotaurBaseGoal(MinotaurEntity entity) {
		minotaur = entity;
		world = entity.field_70170_p;
		rand = world.field_73012_v;
	}
	
	public boolean func_75250_a() {
		return false;
	}
	
	public boolean func_75253_b() {
		return true;
	}
}
