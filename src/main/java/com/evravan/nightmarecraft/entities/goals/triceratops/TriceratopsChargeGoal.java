/*
 * Runs a triceratops charge at targets 7 or more away. func_75250_a refuses while isDoingStuff is
 * true, with no target or one nearer than 7, and otherwise needs a path to start. func_75249_e
 * sets charging. Each func_75246_d call checks the distance, and under 4.5 it damages, slows and
 * pushes the target, then clears the path. Because func_75253_b follows only the navigator,
 * clearing the path ends the goal.
 */
package com.evravan.nightmarecraft.entities.goals.triceratops;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.TriceratopsEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class TriceratopsChargeGoal extends Goal {

	protected TriceratopsEntity entity;
	protected double speed;

	public TriceratopsChargeGoal(TriceratopsEntity e, double speed) {
		entity = e;
		this.speed = speed;
	}

	@Override
	public boolean func_75250_a() {
		if (entity.isDoingStuff()) {
			return false;
		}
		LivingEntity attackTarget = entity.func_70638_az();
		if (attackTarget == null) {
			return false;
		}
		// Closer targets are refused, so a charge starts only from range.
		if (entity.func_70032_d(attackTarget) < 7f) {
			return false;
		}
		return entity.func_70661_as().func_75497_a(attackTarget, speed);
	}

	@Override
	public void func_75249_e() {
		entity.setCharging(true);
	}

	@Override
	public void func_75246_d() {
		LivingEntity attackTarget = entity.func_70638_az();
		if (attackTarget == null) {
			entity.func_70661_as().func_75499_g();
		} else {
			double dist = entity.func_70032_d(attackTarget);
			// The contact range of 4.5 is checked on each call while charging.
			if (dist < 4.5f) {

				// If func_184585_cz is false the target takes 100 damage. Otherwise its
				// func_184607_cu item loses 10. Both paths then get the effect and the 800 damage
				// below.
				if (!attackTarget.func_184585_cz()) {
					attackTarget.func_70097_a(DamageSource.func_76358_a(entity), 100);
				} else {
					attackTarget.func_184607_cu().func_222118_a(10, attackTarget, (playerIn) -> {
						playerIn.func_213334_d(attackTarget.func_184600_cs());
					});
				}
				// Adds the field_76421_d effect for 200 ticks at amplifier 1.
				attackTarget.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1));
				attackTarget.func_70097_a(DamageSource.func_76358_a(entity), 800f);

				// Offsets of 3 and 4 over dist 5 give x 0.6 and z 0.8, so the push is 0.15, 0.5,
				// 0.2, weaker sideways than the T-rex's 0.45 factor.
				double x = (attackTarget.func_226277_ct_() - entity.func_226277_ct_()) / dist;
				double z = (attackTarget.func_226281_cx_() - entity.func_226281_cx_()) / dist;

				EntityHelper.setEntityMotion(attackTarget, x * 0.25d, 0.5d, z * 0.25d);

				entity.setCharging(false);
				entity.func_70661_as().func_75499_g();
			}
		}
	}

	@Override
	public void func_75251_c() {
		entity.setCharging(false);
	}

	@Override
	public boolean func_75253_b() {
		// Depends only on the navigator, so clearing the path ends the goal.
		return entity.func_70661_as().func_226337_n_();
	}

}
