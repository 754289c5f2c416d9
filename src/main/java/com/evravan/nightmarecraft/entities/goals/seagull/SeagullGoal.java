/*
 * Base for the seagull goals, holding the gull, its world and that world's random source; its
 * start check returns false unless a subclass overrides it.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class SeagullGoal extends Goal {

	protected SeagullEntity gull;
	protected World world;
	protected Random rand;

	public SeagullGoal(SeagullEntity gull) {
		this.gull = gull;
		this.world = gull.field_70170_p;
		this.rand = world.field_73012_v;
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
	
}
