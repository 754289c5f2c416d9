/*
 * Runs a charge at an attack target that is at least 7 blocks away. The start step marks the mob
 * as charging, each tick looks for contact within 2.5 blocks, and the goal lasts only while the
 * navigator's path check holds. Clearing the path, on impact or on losing the target, therefore
 * ends the goal, and the stop step clears the charging flag. On contact the mob damages the
 * target, or wears down its held item if it is blocking, then adds two effects, deals a second hit
 * and knocks the target up and away.
 */
package com.evravan.nightmarecraft.entities.goals.rhyno;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.RhynosEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;

public class RhynoChargeGoal extends Goal{

	protected RhynosEntity entity;
	protected double speed;
	
	public RhynoChargeGoal(RhynosEntity e, double speed) {
		this.entity = e;
		this.speed = speed;
	}
	
	@Override
	public boolean func_75250_a() {
		//Is an attacker already attacking or is an attacker not present?
		if(entity.isDoingStuff()) {
			return false;
		}
		
		LivingEntity attackTarget = entity.func_70638_az();
		if(attackTarget == null) {
			return false;
		}
		
		if(entity.func_70032_d(attackTarget) < 7) {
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
		
		// A horizontal collision is handled like a lost target: the path is cleared, which fails
		// the continue check.
		if(attackTarget != null && !entity.field_70123_F) {
			double dist = entity.func_70032_d(attackTarget);
			if(dist < 2.5d) {
				// A blocking target takes no 4-damage hit. Instead its active item loses 10
				// durability, and the callback plays the break animation for that hand if the item
				// breaks.
				if(!attackTarget.func_184585_cz()) {
					attackTarget.func_70097_a(DamageSource.func_76358_a(entity), 4);
				} else {
					attackTarget.func_184607_cu().func_222118_a(10, attackTarget, (playerIn) -> {
						playerIn.func_213334_d(attackTarget.func_184600_cs());
					});
				}
				
				
				// Lasts 4 plus 20 times a random 0 to 4 ticks, so 4, 24, 44, 64 or 84 ticks, at
				// amplifier 1.
				attackTarget.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 4 + 20 * entity.field_70170_p.field_73012_v.nextInt(5), 1));
				attackTarget.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 1));
				attackTarget.func_70097_a(DamageSource.func_76358_a(entity), 5);
				// The horizontal offsets are divided by the full distance to get the push
				// direction. A target 2 blocks due east at equal height gives x = 1, z = 0 and a
				// motion of (0.25, 0.5, 0).
				final double x = (attackTarget.func_226277_ct_() - entity.func_226277_ct_()) / dist;
				final double z = (attackTarget.func_226281_cx_() - entity.func_226281_cx_()) / dist;
				EntityHelper.setEntityMotion(attackTarget, x * 0.25D, 0.5d, z * 0.25D);
				// Clearing the flag and the path right after the hit makes the continue check
				// fail, so the goal ends after one impact.
				entity.setCharging(false);
				entity.func_70661_as().func_75499_g();
			}
		} else {
			entity.func_70661_as().func_75499_g();
		}
	}
	
	@Override
	public void func_75251_c() {
		entity.setCharging(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return entity.func_70661_as().func_226337_n_();
	}
}
