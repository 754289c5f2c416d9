/*
 * Ground navigator whose path finder is built on WalkNodeProcessorLeavesList, so paths treat
 * leaves as open space; func_179679_a stores that processor in field_179695_a before wrapping it.
 */
package com.evravan.nightmarecraft.entities.controller.pathfinder;

import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.world.World;

public class GroundPathNavigatorLeavesBlock extends GroundPathNavigator {

	public GroundPathNavigatorLeavesBlock(MobEntity entitylivingIn, World worldIn) {
		super(entitylivingIn, worldIn);
	}

	protected PathFinder func_179679_a(int range) {
		this.field_179695_a = new WalkNodeProcessorLeavesList();
		this.field_179695_a.func_186317_a(true);
		return new PathFinder(this.field_179695_a, range);
	}
}
