/*
 * Runs a spin attack when the target is close. func_75249_e starts the SPINNING animation and
 * sound. While the minotaur's timer is between 19 and 41, func_75246_d hits every other
 * LivingEntity in a box radius (7) around it each tick and breaks the blocks in that box. The goal
 * ends and the animation returns to IDLE once the animation is done.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class SpinningGoal extends MinotaurBaseGoal {
	
	private boolean shouldContinue = false;
	private final int radius = 7;
	
	public SpinningGoal(MinotaurEntity entity) {
		super(entity);
	}

	public boolean func_75250_a() {
		//run method when minotaur is doing nothing
		if(minotaur.isAnimationDone() && minotaur.getAnimation() != MinotaurEntity.Animation.CHARGE) {
			LivingEntity attack = minotaur.func_70638_az();
			if (attack == null) {
				return false;
			}
			
			// This is the value ChargeGoal takes the root of as dist, so 50 allows a target up to
			// about 7.07 away.
			if (minotaur.func_70068_e(attack) > 50)
				return false;
			return true;
		}
		else 
			return false;
	}

	public void func_75249_e() {
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(MinotaurEntity.Animation.SPINNING);
		world.func_184133_a(null, minotaur.func_233580_cy_(), SoundInit.soundMap.get("minotaur_attack_spin"), minotaur.func_184176_by(), 1.0F, Helpers.getRandomPitch());
	}

	public void func_75246_d() {
		//run when goal is active

		if(minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
		}
		
		// Both bounds are exclusive, so the strike block runs on each of 23 ticks, 19 to 41,
		// calling damage on the same entities again each tick.
		if(minotaur.getTimer() > 18 && minotaur.getTimer() < 42) {
			AxisAlignedBB attackRadius = new AxisAlignedBB(minotaur.func_226277_ct_() - radius, minotaur.func_226278_cu_(), minotaur.func_226281_cx_() - radius, 
					minotaur.func_226277_ct_() + radius, minotaur.func_226278_cu_() +5, minotaur.func_226281_cx_() + radius);
			List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, attackRadius);
			
			for(int i = 0;i<entities.size();i++){
				LivingEntity entity = entities.get(i);
				if(!entity.equals(minotaur)) {
					double dx = (entity.func_226277_ct_() - minotaur.func_226277_ct_());
					double dz = (entity.func_226281_cx_() - minotaur.func_226281_cx_());
					entity.func_70097_a(DamageSource.func_76358_a(minotaur), (float) minotaur.func_110148_a(Attributes.field_233823_f_).func_111125_b()); //Deal attack damage
					entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0));
					entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 4));
					// The push uses half the raw offset rather than a direction divided by
					// distance, so entities farther out are thrown harder: one 6 away along x gets
					// 3 horizontally, with 0.6 upward.
					EntityHelper.setEntityMotion(entity, dx/2, 0.6f, dz/2);
				}
			}
			EntityHelper.destroyBlocksInAABB(world, attackRadius, false);
		}

	}

	public boolean func_75253_b() {
		//keep running until the animation has finished
		return shouldContinue;
	}
}
