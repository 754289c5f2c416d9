/*
 * Performs a timed claw swipe on a target within 2.5 blocks. The start step zeroes the tick
 * counter, sets the tiger's claw flag and clears its path. Each tick then turns the tiger toward
 * the target, and the stop step clears the flag. Damage is dealt only on tick ATTACK_KEY and only
 * if the target is still in range at that moment.
 */
package com.evravan.nightmarecraft.entities.goals.sabertiger;

import com.evravan.nightmarecraft.effect.BleedingEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class TigerClawGoal extends Goal {
	private SabertoothTigerEntity tiger;
	private World world;
	private Random rand;
	private int timer = 0;
	private int maxTimer = 20;
	/**
	 * Strike tick within the run, whose length is set by maxTimer.
	 */
	private static final int ATTACK_KEY = 10;
	
	public TigerClawGoal(SabertoothTigerEntity tiger) {
		this.tiger = tiger;
		this.world = tiger.field_70170_p;
		this.rand = world.field_73012_v;
	}
	
	@Override
	public boolean func_75250_a() {
		// A coin flip fails half of the start checks, which lets the identically gated bite goal
		// be picked instead.
		if(tiger.func_70638_az() == null || tiger.isAttacking() || tiger.field_70170_p.field_73012_v.nextBoolean()) {
			return false;
		}
		
		LivingEntity target = tiger.func_70638_az();
		return tiger.func_70032_d(target) < 2.5f;
	}
	
	@Override
	public void func_75249_e() {
		timer = 0;
		tiger.setClaw(true);
		tiger.func_70661_as().func_75499_g();
	}
	
	@Override
	public void func_75251_c() {
		tiger.setClaw(false);
	}
	
	@Override
	public void func_75246_d() {
		// Counting before the null check keeps the run bounded at maxTimer ticks even without a
		// target.
		timer++;
		LivingEntity target = tiger.func_70638_az();
		if(target == null) {
			return;
		}
		EntityHelper.faceEntity(tiger, target, 180f, 180f);
		
		if(timer == ATTACK_KEY) {
			if(tiger.func_70032_d(target) < 2.5f) {
				if(!target.func_184585_cz()) {
					// An unblocked swipe deals 235 damage and adds a 200 bleed.
					target.func_70097_a(DamageSource.func_76358_a(tiger), 235);
					BleedingEffect.applyBleed(target, 200);
				} else {
					// A blocking target's item loses 20 durability, and the target takes 58.75, a
					// quarter of 235, with no bleed.
					target.func_184607_cu().func_222118_a(20, target, (playerIn) -> {
						playerIn.func_213334_d(target.func_184600_cs());
			        });
					target.func_70097_a(DamageSource.func_76358_a(tiger), 58.75f);
				}
			}
		}
	}
	
	@Override
	public boolean func_75253_b() {
		// Ends once the counter reaches 20, after 20 ticks.
		return timer < maxTimer;
	}
}
