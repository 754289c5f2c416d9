/*
 * Launches a werewolf that is on the ground in a single leap at a target between 15 and 20 blocks
 * away. The whole effect happens at start: a push toward the target, a turn to face it and a
 * cleared path. The continue check always returns false, so the goal ends right after starting.
 */
package com.evravan.nightmarecraft.entities.goals.werewolf;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class WerewolfLeapGoal extends Goal {

	private WereWolfEntity wolf;
	private World world;

	public WerewolfLeapGoal(WereWolfEntity wolf) {
		this.wolf = wolf;
		this.world = wolf.field_70170_p;
	}

	@Override
	public boolean func_75250_a() {
		if(wolf.func_70638_az() != null && !wolf.isAttacking() && wolf.func_233570_aj_()) {
			LivingEntity target = wolf.func_70638_az();
			// Leap only when the target is between 15 and 20 blocks away
			return wolf.func_70068_e(target) > 225 && wolf.func_70068_e(target) < 400;
		}
		return false;
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

	@Override
	public void func_75249_e() {
		LivingEntity target = wolf.func_70638_az();
		// The vector from `EntityHelper.normalizeDist` is scaled by 2. Only its x and z become
		// motion, with the upward component fixed at 0.4.
		Vector3d motion = EntityHelper.normalizeDist(wolf.func_213303_ch(), target.func_213303_ch()).func_186678_a(2.0d);
		wolf.func_213293_j(motion.field_72450_a, 0.4D, motion.field_72449_c);
		EntityHelper.faceEntity(wolf, target, 360, 360);
		wolf.func_70661_as().func_75499_g();
	}
}
