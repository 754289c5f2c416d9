/*
 * Launches the tiger at its target when the target is between 5 and 10 blocks away, which is a
 * squared distance above 25 and below 100. To start, the tiger must be on the ground, not
 * colliding or inside a block, pass a 1-in-10 roll, and have air one scaled body width ahead
 * toward the target. The start step sets the velocity, faces the target, clears the path, sets the
 * leap flag and marks the tiger airborne. The continue check returns false, so all of the goal's
 * work happens in the start step.
 */
package com.evravan.nightmarecraft.entities.goals.sabertiger;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TigerLeapGoal extends Goal {
	private SabertoothTigerEntity tiger;
	private World world;
	
	public TigerLeapGoal(SabertoothTigerEntity tiger) {
		this.tiger = tiger;
		this.world = tiger.field_70170_p;
	}

	@Override
	public boolean func_75250_a() {
		if(tiger.func_70638_az() == null || tiger.isAttacking() || !tiger.func_233570_aj_() || world.field_73012_v.nextInt(10) != 0 || tiger.field_70123_F || tiger.func_70094_T()) {
			return false;
		}
		
		LivingEntity target = tiger.func_70638_az();
		// Probe point: the direction toward the target, scaled by body width times getPercentSize,
		// then added to the tiger's position. Any block there other than air's default state
		// cancels the leap.
		Vector3d vec = EntityHelper.normalizeDist(tiger.func_213303_ch(), target.func_213303_ch())
    				.func_186678_a(tiger.func_213311_cf() * tiger.getPercentSize());
    				
    	//Check space in front of mob
    	if(world.func_180495_p(new BlockPos(vec.func_178787_e(tiger.func_213303_ch()))) != Blocks.field_150350_a.func_176223_P()) {
    		return false;
    	}
		
		//Only should leap when far enough away to leap, but not too far
		return tiger.func_70068_e(target) > 25 && tiger.func_70068_e(target) < 100;
	}
	
	@Override
	public void func_75249_e() {
		LivingEntity target = tiger.func_70638_az();
		Vector3d motion = EntityHelper.normalizeDist(tiger.func_213303_ch(), target.func_213303_ch());
		// Vertical speed is fixed at 0.8, while the horizontal speed is taken directly from the
		// normalizeDist vector.
		tiger.func_213293_j(motion.field_72450_a, 0.8d, motion.field_72449_c);
		EntityHelper.faceEntity(tiger, target, 360f, 360f);
		tiger.func_70661_as().func_75499_g();
		tiger.setLeap(true);
		// Marking the tiger airborne right away makes the on-ground part of the start check fail
		// until it is on the ground again.
		tiger.func_230245_c_(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return false;
	}
}
