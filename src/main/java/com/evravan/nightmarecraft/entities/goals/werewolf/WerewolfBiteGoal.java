/*
 * Plays a 23-tick bite against a target within 2.5 blocks. It may start only when the target is in
 * range, `isAttacking()` is false and a random boolean comes out false, so on average it starts on
 * half the eligible checks. It sets the bite flag for its whole run and clears it at the end. The
 * sound and any damage happen once, on tick 9, and damage needs the target still within 2.5 blocks
 * at that moment.
 */
package com.evravan.nightmarecraft.entities.goals.werewolf;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;

public class WerewolfBiteGoal extends Goal {
	
	private WereWolfEntity wolf;
	private int timer = 0;
	
	private static final int ATTACK_KEY = 9;
	private int maxTimer = 23;
	
	public WerewolfBiteGoal(WereWolfEntity wolf) {
		this.wolf = wolf;
	}

	@Override
	public boolean func_75250_a() {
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
		wolf.setBite(true);
		wolf.func_70661_as().func_75499_g();
	}
	
	@Override
	public void func_75251_c() {
		wolf.setBite(false);
	}
	
	@Override
	public void func_75246_d() {
		timer++;
		LivingEntity target = wolf.func_70638_az();
		// Navigation is cleared every tick, not only at start, so the wolf stays in place for the
		// whole bite.
		wolf.func_70661_as().func_75499_g();
		if(target != null) {
			EntityHelper.faceEntity(wolf, target, 180, 180);
			if(timer == ATTACK_KEY) {
				wolf.field_70170_p.func_184133_a(null, wolf.func_233580_cy_(), SoundInit.soundMap.get("werewolf_bite"), wolf.func_184176_by(), wolf.func_70599_aP(), Helpers.getRandomPitch());
				if(wolf.func_70032_d(target) < 2.5F) {
					// When `func_184585_cz()` is true, the target takes no damage here. Instead,
					// 10 is applied to the item from `func_184607_cu()`.
					if(!target.func_184585_cz()) {
						target.func_70097_a(DamageSource.func_76358_a(wolf), 10);
					} else
						// A blocking target takes the hit on its held item instead
						target.func_184607_cu().func_222118_a(10, target, playerIn -> playerIn.func_213334_d(target.func_184600_cs()));
				}
			}
		}
	}
}
