/*
 * Runs an overhead finisher at a target within 7.8. func_75250_a picks toAIM, a point range (6)
 * along the horizontal line toward the target, and func_75249_e starts the FINISHER animation and
 * sound. While that animation plays, func_75246_d keeps the minotaur turned to toAIM. On timer 24
 * it starts an ImpactBlockWave below toAIM, damages entities between the minotaur and toAIM and
 * breaks blocks there; the wave is then updated each tick until the animation ends.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class FinishingGoal extends MinotaurBaseGoal {
	private boolean shouldContinue = false;
	private BlockPos toAIM;
	private ImpactBlockWave wave;
	private final int range = 6;
	public FinishingGoal(MinotaurEntity entity) {
		super(entity);
	}

	public boolean func_75250_a() {
		//run method when minotaur is doing nothing
		if(minotaur.isAnimationDone() && minotaur.getAnimation() != MinotaurEntity.Animation.CHARGE) {
			LivingEntity attack = minotaur.func_70638_az();
			if (attack == null) {
				return false;
			}
			
			double dist = Math.sqrt(minotaur.func_70068_e(attack));
			if (dist > 7.8f) {
				return false;
			}
			
			// This is the horizontal direction to the target divided by its distance: a target 5
			// away straight along +x gives delX 1 and delZ 0, so toAIM is 6 along +x from the
			// minotaur's block.
			double delX = (attack.func_226277_ct_() - minotaur.func_226277_ct_())/dist;
			double delZ = (attack.func_226281_cx_() - minotaur.func_226281_cx_())/dist;
			
			toAIM = (minotaur.func_233580_cy_()).func_177963_a(delX * (range), 0, delZ * (range));
			
			minotaur.func_70671_ap().func_220679_a(toAIM.func_177958_n() + 0.5F, toAIM.func_177956_o(), toAIM.func_177952_p() + 0.5F);
			return true;
		}
		else 
			return false;
	}

	public void func_75249_e() {
		// Clearing wave stops one from an earlier run being updated before timer 24 creates a new
		// one.
		wave = null;
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(MinotaurEntity.Animation.FINISHER);
		world.func_184133_a(null, minotaur.func_233580_cy_(), SoundInit.soundMap.get("minotaur_attack_overhead"), minotaur.func_184176_by(), 1.0F, Helpers.getRandomPitch());
	}

	public void func_75246_d() {
		//run when goal is active

		if(minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
		}
		
		if (minotaur.getAnimation() == MinotaurEntity.Animation.FINISHER) {
			minotaur.field_70177_z = EntityHelper.rotateFromPos(minotaur, toAIM.func_177958_n() + 0.5D, toAIM.func_177952_p() + 0.5D);
			
			if(minotaur.getTimer() == 24) {
				wave = new ImpactBlockWave(world, toAIM.func_177977_b(), 5, 1, 0.2);
				BlockPos p1 = minotaur.func_233580_cy_(), p2 = toAIM;
				double vecX = p2.func_177958_n() - p1.func_177958_n();
				double vecZ = p2.func_177952_p() - p1.func_177952_p();
				// vec and the box built from it run from the minotaur's block to toAIM, widened at
				// each end by vec's x and z and reaching 5 above toAIM's y.
				Vector3d vec = new Vector3d(vecX, 0, vecZ).func_72432_b().func_186678_a(2);
				
				//Might need tweaking
				AxisAlignedBB box = new AxisAlignedBB(p1.func_177958_n() - vec.field_72450_a, p1.func_177956_o(), p1.func_177952_p() - vec.field_72449_c, 
						p2.func_177958_n() + vec.field_72450_a, p2.func_177956_o() + 5, p2.func_177952_p() + vec.field_72449_c);
				List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);
				
				for(LivingEntity entity : entities) {
					// Only this minotaur is skipped; every other LivingEntity in the box, other
					// minotaurs included, takes the full base value of Attributes.field_233823_f_.
					if(!entity.equals(minotaur)) {
						entity.func_70097_a(DamageSource.func_76358_a(minotaur), (float) minotaur.func_110148_a(Attributes.field_233823_f_).func_111125_b());
					}
				}
				
				EntityHelper.destroyBlocksInAABB(world, box, false);
			}
			// After timer 24 the wave keeps updating every tick for as long as FINISHER remains
			// the animation.
			if (wave != null)
				wave.update();
		}
	}

	public boolean func_75253_b() {
		//keep running until the animation has finished
		return shouldContinue;
	}
}
