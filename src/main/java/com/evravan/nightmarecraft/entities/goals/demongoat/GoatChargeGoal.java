/*
 * Makes the demon goat charge. On each start check it has a one-in-twenty chance of pathing to its
 * attack target at the given speed, and starting sets its charging flag. Each tick, once it is
 * within about 1.7 blocks of the path's end, it leaps at the target. Within 2 blocks of the target
 * it damages, knocks back and pushes the target, then clears the path. Continuing depends only on
 * the navigator having a path, so any path clear ends the goal, and the stop step resets the flag.
 */
package com.evravan.nightmarecraft.entities.goals.demongoat;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class GoatChargeGoal extends Goal {

	protected DemonGoatEntity entity;
	protected double speed;
	
	public GoatChargeGoal(DemonGoatEntity e, double speed) {
		this.entity = e;
		this.speed = speed;
	}
	
	@Override
	public boolean func_75250_a() {
		
		if (this.entity.isDoingStuff())
			return false;
		
		LivingEntity attackTarget = this.entity.func_70638_az();
		
		// nextInt(20) == 0 gives a 1-in-20 chance per check; the goal starts only if the navigator
		// can build a path to the target.
		if (attackTarget != null && this.entity.field_70170_p.field_73012_v.nextInt(20) == 0)
			return this.entity.func_70661_as().func_75497_a(attackTarget, this.speed);
		
		return false;
	}

	@Override
	public void func_75249_e() {
		this.entity.setCharging(true);
	}
	
	@Override
	public void func_75246_d() {

		LivingEntity attackTarget = this.entity.func_70638_az();
		
		if (attackTarget != null && !this.entity.field_70123_F) {
			
			double dist = this.entity.func_70032_d(attackTarget);
			
			BlockPos target = this.entity.func_70661_as().func_208485_j();
			
			// Near the end of the path, leap toward the attack target
			if (this.entity.func_70092_e(target.func_177958_n() + 0.5d, target.func_177956_o() + 0.5d, target.func_177952_p() + 0.5d) < 3.0d) {
				// Moves toward the target at 1.25 along the direction from normalizeDist, with
				// 0.12 added upward.
				Vector3d motion = EntityHelper.normalizeDist(this.entity.func_213303_ch(), attackTarget.func_213303_ch()).func_186678_a(1.25f);
				this.entity.func_213317_d(motion.func_72441_c(0.0d, 0.12d, 0.0d));
			}
			
			if (dist < 2.0d) {

				// Unblocked, the target takes 4 damage; blocking, its active item loses 10
				// durability instead.
				if (!attackTarget.func_184585_cz())
					attackTarget.func_70097_a(DamageSource.func_76358_a(this.entity), 4.0f);
				else {
					attackTarget.func_184607_cu().func_222118_a(10, attackTarget, (playerIn) -> {
						playerIn.func_213334_d(attackTarget.func_184600_cs());
					});
				}
				
				EntityHelper.knockBackEntityFromOtherEntity(this.entity, attackTarget, 3.0d, 0.2f);
				// This second 4-damage call runs whether or not the target was blocking.
				attackTarget.func_70097_a(DamageSource.func_76358_a(this.entity), 4.0f);
				
				this.entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_1"), this.entity.func_70599_aP(), Helpers.getRandomPitch());
				
				// Dividing the x and z offsets by the full distance gives the push direction; e.g.
				// offsets 1.2 and 0.9 at dist 1.5 give 0.8 and 0.6, so the motion is (0.2, 0.1,
				// 0.15).
				double x = (attackTarget.func_226277_ct_() - this.entity.func_226277_ct_()) / dist;
				double z = (attackTarget.func_226281_cx_() - this.entity.func_226281_cx_()) / dist;
				
				EntityHelper.setEntityMotion(attackTarget, x * 0.25d, 0.1d, z * 0.25d);
				
				// Clearing the path ends the goal, so the hit lands once per charge.
				this.entity.setCharging(false);
				this.entity.func_70661_as().func_75499_g();
			}
		} else {
			// A lost target or a horizontal collision clears the path, which fails the continue
			// check and ends the charge.
			this.entity.func_70661_as().func_75499_g();
		}
	}
	
	@Override
	public void func_75251_c() {
		this.entity.setCharging(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return this.entity.func_70661_as().func_226337_n_();
	}
}
