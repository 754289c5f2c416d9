/*
 * Base for the dire werewolf goals: the constructor stores the wolf, its field_70170_p world and
 * that world's field_73012_v generator for subclasses, and sets the goal's flags to TARGET alone.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public abstract class BasicDireWereWolfGoal extends Goal {
	
	DireWereWolfEntity wolf;
	World world;
	Random rand;
	
	public BasicDireWereWolfGoal(DireWereWolfEntity entity) {
		this.wolf = entity;
		this.world = entity.field_70170_p;
		this.rand = world.field_73012_v;
		this.func_220684_a(EnumSet.of(Flag.TARGET));
	}
	
}
