/*
 * Plays a 23-tick claw attack with the same start check, duration and range as `WerewolfBiteGoal`,
 * but it sets the claw flag and strikes on tick 13. It deals 8 damage through a damage source
 * modified by `func_76348_h`. Unlike the bite, a target for which `func_184585_cz()` is true still
 * takes the full 8 damage, and its held item also takes 30.
 */
package com.evravan.nightmarecraft.entities.goals.werewolf;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class WerewolfClawGoal extends Goal {
	
	private WereWolfEntity wolf;
	private int timer = 0;

	private static final int ATTACK_KEY = 13;
	private int maxTimer = 23;
	
	public WerewolfClawGoal(WereWolfEntity wolf) {
		this.wolf = wolf;
	}

	@Override
	public boolean func_75250_a() {
		// This has its own 50% roll, separate from the bite goal's, so each goal may refuse on any
		// given check independently of the other.
		if(wolf.func_70638_az() != null && !wolf.isAttacking() && !wolf.field_70170_p.field_73012_v.nextBoolean()) {
			LivingEntity target = wolf.func_70638_az();
			if(wolf.func_70032_d(target) < 2.5F) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_75253_b() {
		return timer < maxTimer;
	}
	
	@Override
	public void func_75249_e() {
		timer = 0;
		wolf.setClaw(true);
		wolf.func_70661_as().func_75499_g();
	}
	
	@Override
	public void func_75251_c() {
		wolf.setClaw(false);
	}
	
	@Override
	public void func_75246_d() {
		timer++;
		LivingEntity target = wolf.func_70638_az();
		wolf.func_70661_as().func_75499_g();
		if(target != null) {
			EntityHelper.faceEntity(wolf, target, 180, 180);
			// On tick 13 of 23 the sound plays even if the target has moved away, but damage needs
			// it within 2.5 blocks at that moment.
			if(timer == ATTACK_KEY) {
				wolf.field_70170_p.func_184133_a(null, wolf.func_233580_cy_(), SoundInit.soundMap.get("werewolf_claw"), wolf.func_184176_by(), wolf.func_70599_aP(), Helpers.getRandomPitch());
				if(wolf.func_70032_d(target) < 2.5F) {
					if(!target.func_184585_cz()) {
						target.func_70097_a(DamageSource.func_76358_a(wolf).func_76348_h(), 8);
					} else {
						// Blocking only wears down the held item; the claw still hits
						target.func_184607_cu().func_222118_a(30, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
						target.func_70097_a(DamageSource.func_76358_a(wolf).func_76348_h(), 8);
					}
				}
			}
		}
	}
}
