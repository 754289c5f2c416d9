/*
 * Lands a flying gull that has no target when no player is around and canLand allows it. Starting
 * picks landPos. Each tick paths toward it and, once close enough, clears it and marks the gull as
 * not flying, which ends the goal.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

/**
 * Makes a flying Seagull land on a nearby solid, dry spot when no player is around
 */
public class SeagullLandGoal extends SeagullGoal {
	
	protected BlockPos landPos;

	public SeagullLandGoal(SeagullEntity gull) {
		super(gull);
		func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		if(gull.func_70638_az() == null && gull.isFlying()) {
			return !gull.isPlayerAround() && gull.canLand();
		}
		
		return false;
	}
	
	private BlockPos getLandingPos() {
		for(int i = 0; i < 25; i++) {
			// The search radius widens by 2 with each of 25 tries, from RADIUS/2 up to RADIUS/2 +
			// 48.
			BlockPos land = EntityHelper.getSurfaceLevel(world, EntityHelper.getRandomPos(world, rand, gull.func_233580_cy_(), gull.RADIUS / 2 + (i * 2), (int)gull.func_226278_cu_() + 10));
			
			// Requires the block beneath to have solid material and to hold no fluid.
			if(world.func_180495_p(land.func_177977_b()).func_185904_a().func_76230_c() && world.func_180495_p(land.func_177977_b()).func_204520_s().func_206888_e()) {
				return land;
			}
		}
		
		return null;
	}

	@Override
	public void func_75249_e() {
		// A null result makes the continue check fail at once, so the goal stops without moving.
		landPos = getLandingPos();
		
		if(landPos != null) {
			gull.func_70661_as().func_75492_a(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5, 0.5D);
		}
	}
	
	@Override
	public void func_75246_d() {
		if(landPos == null)
			return;
		
		// The threshold is twice the squared width, about 1.41 widths from the block centre.
		if(gull.func_70092_e(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5) < gull.func_213311_cf() * gull.func_213311_cf() * 2f) {
			landPos = null;
			gull.setFlying(false);
		}
		else if(!gull.func_70661_as().func_226337_n_()) {
			if(!gull.func_70661_as().func_75492_a(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5, 0.5D)) {
				gull.func_213293_j(0.0f, 0.1f, 0.0f);
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		return landPos != null;
	}

}
