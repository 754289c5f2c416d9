/*
 * Runs a side slash at a target within 7.5. func_75250_a places toAIM range / 1.5 toward the
 * target, and func_75249_e starts the SIDE_SLASH animation and sound. Each tick func_75246_d turns
 * the minotaur to toAIM. On timer 21 it strikes every other LivingEntity in a small box at toAIM
 * through setDamage and breaks the blocks in that box, and it ends the goal once the animation is
 * done.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class SideSlashGoal extends MinotaurBaseGoal {
	
	private boolean shouldContinue = false;
	private final int range = 5;
	private BlockPos toAIM;
	public SideSlashGoal(MinotaurEntity entity) {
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
			if (dist > 7.5) {
				return false;
			}
			
			double delX = (attack.func_226277_ct_() - minotaur.func_226277_ct_())/dist;
			double delZ = (attack.func_226281_cx_() - minotaur.func_226281_cx_())/dist;
			
			// range / 1.5 is about 3.33, so a target due +z puts toAIM about 3.33 along +z from
			// the minotaur's block.
			toAIM = (minotaur.func_233580_cy_()).func_177963_a(delX * range / 1.5, 0, delZ * range / 1.5);
			
			minotaur.func_70671_ap().func_220679_a(toAIM.func_177958_n() + 0.5F, toAIM.func_177956_o(), toAIM.func_177952_p() + 0.5F);
			return true;
		}
		else 
			return false;
	}

	public void func_75249_e() {
		shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(MinotaurEntity.Animation.SIDE_SLASH);
		world.func_184133_a(null, minotaur.func_233580_cy_(), SoundInit.soundMap.get("minotaur_attack_slash"), minotaur.func_184176_by(), 1.0F, Helpers.getRandomPitch());
	}

	public void func_75246_d() {
		//run when goal is active

		if(minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			shouldContinue = false;
			minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
		}
		
		// The heading is reapplied every tick, including the tick on which the animation ends.
		minotaur.field_70177_z = EntityHelper.rotateFromPos(minotaur, toAIM.func_177958_n() + 0.5D, toAIM.func_177952_p() + 0.5D);
		
		if (minotaur.getAnimation() == MinotaurEntity.Animation.SIDE_SLASH && minotaur.getTimer() == 21) {
			//Might need tweaking
			AxisAlignedBB box = new AxisAlignedBB(toAIM.func_177958_n() - 1.0f, toAIM.func_177956_o(), toAIM.func_177952_p() - 1.0f, 
					toAIM.func_177958_n() + 2.0f, toAIM.func_177956_o() + 3, toAIM.func_177952_p() + 2.0f);
			// The box above covers x and z from toAIM - 1 to toAIM + 2 and rises 3, a 3 by 3 by 3
			// cube holding toAIM's block.
			List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);

			for(LivingEntity entity : entities) {
				if(!entity.equals(minotaur)) {
					setDamage(entity);
				}
			}
			EntityHelper.destroyBlocksInAABB(world, box, false);
		}
	}

	//kill targets below half health, otherwise cut their health to a tenth
	private void setDamage(LivingEntity entity) {
		// Example: 8 of 20 health gives 0.4, under 0.5, so 2000000 damage; 14 of 20 gives 0.7, so
		// health is set to 1.4 and a 0.01 hit from the minotaur follows.
		if (entity.func_110143_aJ() / entity.func_110138_aP() < 0.5f) {
			entity.func_70097_a(DamageSource.func_76358_a(minotaur), 2000000f);
		} else {
			float health = entity.func_110143_aJ() * 0.1f;
			entity.func_70606_j(health);
			entity.func_70097_a(DamageSource.func_76358_a(minotaur), 0.01f);
		}
	}

	public boolean func_75253_b() {
		//keep running until the animation has finished
		return shouldContinue;
	}
}
