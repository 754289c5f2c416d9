/*
 * Sends a flying gull that has no target and no food down to a random water spot, then hands it a
 * random fish from FISH. The start check picks landPos. Each tick then re-paths toward it until
 * the gull is close, clears it, and so ends the goal through the continue check.
 */
package com.evravan.nightmarecraft.entities.goals.seagull;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;

/**
 * Makes a flying Seagull without food fly down to a water spot and catch a fish
 */
public class SeagullFishingGoal extends SeagullGoal {
	
	protected BlockPos landPos;
	
	private static final Item[] FISH = { Items.field_196089_aZ, Items.field_196088_aY, Items.field_196086_aW, Items.field_196087_aX };

	public SeagullFishingGoal(SeagullEntity gull) {
		super(gull);
		func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		if(gull.func_70638_az() == null && gull.isFlying()) {
			// Passes on about 0.5% of checks, so fishing starts rarely.
			if(rand.nextFloat() > 0.005f)
				return false;
			
			if(gull.hasFood()) {
				return false;
			}
			
			landPos = getFishingPos();
			return landPos != null;
		}
		
		return false;
	}
	
	private BlockPos getFishingPos() {
		for(int i = 0; i < 25; i++) {
			BlockPos land = EntityHelper.getSurfaceLevel(world, EntityHelper.getRandomPos(world, rand, gull.func_233580_cy_(), gull.RADIUS * 4, (int)gull.func_226278_cu_() + 10));
			
			// Accepts the spot only when the block beneath it holds fluid; after 25 misses null
			// comes back and the goal does not start.
			if(!world.func_180495_p(land.func_177977_b()).func_204520_s().func_206888_e()) {
				return land;
			}
		}
		
		return null;
	}

	@Override
	public void func_75249_e() {
		gull.func_70661_as().func_75492_a(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5, 0.5D);
	}
	
	@Override
	public void func_75251_c() {
		// Runs whenever the goal stops, whether or not landPos was reached.
		gull.setFood(FISH[rand.nextInt(FISH.length)]);
	}
	
	@Override
	public void func_75246_d() {
		if(landPos == null)
			return;

		// Compares the squared distance with the squared width, so the gull must be within one
		// width of the block centre.
		if(gull.func_70092_e(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5) < gull.func_213311_cf() * gull.func_213311_cf()) {
			landPos = null;
		}
		else if(!gull.func_70661_as().func_226337_n_()) {
			gull.func_70661_as().func_75492_a(landPos.func_177958_n() + 0.5, landPos.func_177956_o() + 0.5, landPos.func_177952_p() + 0.5, 0.5D);
		}
	}

	@Override
	public boolean func_75253_b() {
		return landPos != null;
	}

}
