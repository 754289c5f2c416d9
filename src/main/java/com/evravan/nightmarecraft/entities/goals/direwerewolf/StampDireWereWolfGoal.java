/*
 * Runs a dire werewolf stomp. func_75250_a returns true only when a target is set, the wolf is
 * idle, a roll of nextInt(ATTACK_AMOUNT * 2) hits 0, the target has no IMMOBILITY effect and
 * func_70068_e to it is below 4.5 * 4.5 = 20.25. func_75249_e resets the timer, raises the stomp
 * flag, clears navigation, stores the target's block and plays the sound. It must run before
 * func_75246_d, which reads that stored block. Each func_75246_d call advances the timer, turns
 * the wolf toward the block, creates the wave at the key frame and then applies it. func_75251_c
 * lowers the stomp flag.
 */
package com.evravan.nightmarecraft.entities.goals.direwerewolf;

import com.evravan.nightmarecraft.entities.effects.ImpactBlockWave;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class StampDireWereWolfGoal extends BasicDireWereWolfGoal {
	private ImpactBlockWave impact;
	/**
	 * Timer value at which the wave is created, 13 ticks into the 24-tick animation.
	 */
	private int ANIMATION_KEY = 13; // Key frame
	private int ANIMATION_TIME = 24; // Length of animation
	private int ANIMATION_TIMER = 0;
	private BlockPos target;

	public StampDireWereWolfGoal(DireWereWolfEntity wolf) {
		super(wolf);
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = this.wolf.func_70638_az();

		// Random.nextInt throws for a bound of 0 or less, so ATTACK_AMOUNT must be positive; with
		// ATTACK_AMOUNT 3 the roll succeeds on average once in 6 checks.
		if (target != null && !this.wolf.doingThing() && rand.nextInt(this.wolf.ATTACK_AMOUNT * 2) == 0) {
			// A target that already has IMMOBILITY is skipped, so a held target is not stomped
			// again.
			if (target.func_70660_b(ModEffects.IMMOBILITY.get()) != null) {
				return false;
			}
			return this.wolf.func_70068_e(target) < 4.5 * 4.5;
		}
		return false;
	}

	@Override
	public void func_75249_e() {
		this.ANIMATION_TIMER = 0;
		this.wolf.setStomp(true);
		this.wolf.func_70661_as().func_75499_g();
		// The target's block is captured once, so the wolf keeps facing the spot where the target
		// stood at the start, not the target as it moves.
		this.target = this.wolf.func_70638_az().func_233580_cy_();
		// Dropping the wave from the previous stomp keeps func_75246_d from applying it again
		// before the new key frame.
		this.impact = null;
		this.wolf.func_184185_a(SoundInit.soundMap.get("direwerwolf_stomp"), this.wolf.soundVolume,
				Helpers.getRandomPitch());
	}

	@Override
	public void func_75251_c() {
		this.wolf.setStomp(false);
	}

	@Override
	public void func_75246_d() {
		this.ANIMATION_TIMER++;
		EntityHelper.faceBlock(this.wolf, this.target, 360F, 360F);

		if (this.ANIMATION_TIMER == this.ANIMATION_KEY) {
			// Only the x and z parts of this vector become the offset, and y is fixed at -1, so
			// the wave starts one block below the wolf's block and ahead of it.
			Vector3d dir = Vector3d
					.func_189986_a(this.wolf.field_70125_A, this.wolf.field_70177_z)
					.func_186678_a(1.5);
			this.impact = new ImpactBlockWave(this.world, this.wolf.func_233580_cy_()
					.func_177963_a(dir.field_72450_a, -1D, dir.field_72449_c), 5, 1, 0.2f, this.wolf);
			// Summon the wave
		}

		// Once created, the wave is kept until the next func_75249_e, so update() runs on every
		// tick after the key frame, and each entity it returns on a tick is hit again.
		if (this.impact != null) {
			List<Entity> entities = this.impact.update();

			for (Entity e : entities) {
				if (e instanceof LivingEntity && !e.equals(this.wolf)) {
					LivingEntity entity = (LivingEntity) e;
					// Each living entity other than the wolf gets 80 ticks of IMMOBILITY at
					// amplifier 0, zeros passed to func_213293_j, and is moved to the wave
					// centre's y while keeping its own x and z.
					entity.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 80, 0));
					entity.func_213293_j(0.0D, 0.0D, 0.0D);
					entity.func_70634_a(entity.func_226277_ct_(), this.impact.getCenter().func_177956_o(),
							entity.func_226281_cx_());
				}
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		// Stays true while the timer is at most 24, so the goal ends once the timer passes
		// ANIMATION_TIME.
		return this.ANIMATION_TIMER <= this.ANIMATION_TIME;
	}
}
