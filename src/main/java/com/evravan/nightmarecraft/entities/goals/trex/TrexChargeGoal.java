/*
 * Runs a T-rex charge at targets 7 or more away. func_75250_a refuses while isDoingStuff is true,
 * when there is no target or it is nearer than 7, and otherwise succeeds only if a path is
 * started. func_75249_e sets the charging flag. On each func_75246_d call the distance is checked,
 * and once it falls under 6.5 the target is hit, pushed away and the path cleared, which ends the
 * goal.
 */
package com.evravan.nightmarecraft.entities.goals.trex;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.TrexEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class TrexChargeGoal extends Goal {
	
	protected TrexEntity entity;
	protected double speed;
	
	public TrexChargeGoal(TrexEntity e, double speed) {
		this.entity = e;
		this.speed = speed;
	}

	@Override
	public boolean func_75250_a() {
		if (this.entity.isDoingStuff()) return false;
		LivingEntity attackTarget = this.entity.func_70638_az();
		if (attackTarget == null) return false;
		// Nearer targets are refused, so a charge only begins from range.
		if (this.entity.func_70032_d(attackTarget) < 7) return false;
		return this.entity.func_70661_as().func_75497_a(attackTarget, this.speed);
	}
	
	@Override
	public void func_75249_e() {
		this.entity.setCharging(true);
	}

	@Override
	public void func_75246_d() {
		LivingEntity attackTarget = this.entity.func_70638_az();
		if (attackTarget == null) {
			this.entity.func_70661_as().func_75499_g();
		} else {
			double dist = this.entity.func_70032_d(attackTarget);
			if (dist < 6.5f) {
				
			   // When func_184585_cz is false the target takes 20 damage here. Otherwise its
			   // func_184607_cu item loses 30 instead. The 800 damage below applies in both cases.
			   if (!attackTarget.func_184585_cz()) {
			      attackTarget.func_70097_a(DamageSource.func_76358_a(this.entity), 20);
			   } else {
			      attackTarget.func_184607_cu().func_222118_a(30, attackTarget, (playerIn) -> {
			         playerIn.func_213334_d(attackTarget.func_184600_cs());
			      });
			   }
			   attackTarget.func_70097_a(DamageSource.func_76358_a(this.entity), 800f);
				
				// Each offset is divided by dist: offsets of 3 and 4 with dist 5 give x 0.6 and z
				// 0.8, so the push below is 0.27, 0.5, 0.36.
				double x = (attackTarget.func_226277_ct_() - this.entity.func_226277_ct_()) / dist;
				double z = (attackTarget.func_226281_cx_() - this.entity.func_226281_cx_()) / dist;
				
				EntityHelper.setEntityMotion(attackTarget, x * 0.45d, 0.5d, z * 0.45d);
				
				// Clearing the path ends the goal, as func_75253_b depends only on the navigator.
				this.entity.setCharging(false);
				this.entity.func_70661_as().func_75499_g();
			}
		}
	}
	
	@Override
	public void func_75251_c() {
		// Also clears charging on ends where func_75246_d never got within 6.5.
		this.entity.setCharging(false);
	}
	
	@Override
	public boolean func_75253_b() {
		// Continuation rests only on the navigator; the target's presence or health is not checked
		// here.
		return this.entity.func_70661_as().func_226337_n_();
	}

}
