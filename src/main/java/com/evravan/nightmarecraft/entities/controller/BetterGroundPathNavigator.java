/*
 * Replaces the ground navigator's path-following step for mobs. It widens how close the mob must
 * get before the current path point counts as reached, based on the mob's width. It also advances
 * early when the mob has already moved past the point toward the next one, and stuck detection
 * then runs as usual.
 */
package com.evravan.nightmarecraft.entities.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;

public class BetterGroundPathNavigator extends GroundPathNavigator {

	public BetterGroundPathNavigator(MobEntity entitylivingIn, World worldIn) {
		super(entitylivingIn, worldIn);

	}

	@Override
	protected void func_75508_h() {
		Vector3d currentPos = this.func_75502_i();
		// Tolerance from width w: a width above 0.75 gives w/2, so 2.0 gives 1.0; otherwise it is
		// 0.75 - w/2, so 0.6 gives 0.45.
		this.field_188561_o = (this.field_75515_a.func_213311_cf() > 0.75F ? this.field_75515_a.func_213311_cf() / 2.0F : 0.75F - this.field_75515_a.func_213311_cf() / 2.0F);
		Vector3i destinationPos = this.field_75514_c.func_242948_g();
		// The point's target x and z are shifted by (w + 1) / 2, for example 0.8 for a width of
		// 0.6.
		double dx = Math.abs(this.field_75515_a.func_226277_ct_() - (destinationPos.func_177958_n() + (this.field_75515_a.func_213311_cf() + 1.0F) / 2.0));
		double dy = Math.abs(this.field_75515_a.func_226278_cu_() - (double) destinationPos.func_177956_o());
		double dz = Math.abs(this.field_75515_a.func_226281_cx_() - (destinationPos.func_177952_p() + (this.field_75515_a.func_213311_cf() + 1.0F) / 2.0));
		final boolean reached = dx <= this.field_188561_o && dz <= this.field_188561_o && dy < 1.0D;
		if(reached || this.field_75515_a.func_233660_b_(this.field_75514_c.func_237225_h_().field_186287_m) && this.checkSomething(currentPos)) {
			this.field_75514_c.func_75875_a();
		}
		this.func_179677_a(currentPos);
	}

	private boolean checkSomething(Vector3d currentPosition) {
		// With no next point there is nothing to skip ahead to.
		if(this.field_75514_c.func_75873_e() + 1 >= this.field_75514_c.func_75874_d()) return false;
		Vector3d currentDestinationCenter = Vector3d.func_237492_c_(this.field_75514_c.func_242948_g());
		if(!currentPosition.func_237488_a_(currentDestinationCenter, 2.0)) return false;
		Vector3d nextDestinationCenter = Vector3d.func_237492_c_(field_75514_c.func_242947_d(field_75514_c.func_75873_e() + 1));
		final Vector3d toNext = nextDestinationCenter.func_178788_d(currentDestinationCenter);
		final Vector3d toCurrent = currentPosition.func_178788_d(currentDestinationCenter);
		// A positive dot product means the mob lies past the current point, toward the next one.
		// Example: current centre (0.5,0,0.5), next centre (1.5,0,0.5) and mob at (0.9,0,0.5) give
		// 1.0 × 0.4 > 0.
		return toNext.func_72430_b(toCurrent) > 0.0D;
	}
}
