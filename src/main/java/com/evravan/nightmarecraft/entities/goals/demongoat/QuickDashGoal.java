/*
 * Makes the demon goat dash at a nearby target in short hops. It starts when the goat isn't busy
 * and either a 75% roll succeeds within 7 blocks or the target is closer than 2.5 blocks. While
 * running, the dash flag stays set and pathing is cleared each tick. Each tick on the ground
 * launches the goat at the target with a sound, and every tick within 2.5 blocks deals 2.5 damage.
 * It ends on a random 2–6 second limit, on target loss, or beyond 10 blocks.
 */
package com.evravan.nightmarecraft.entities.goals.demongoat;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class QuickDashGoal extends Goal {

	DemonGoatEntity goat;
	World world;
	Random rand;
	float speed;
	/**
	 * maxTime is set again on each start, so the goal never runs with its initial 0.
	 */
	int timer = 0, maxTime = 0;
	
	boolean shouldContinue;
	
	public QuickDashGoal(DemonGoatEntity goat, float speed) {
		this.goat = goat;
		this.world = goat.field_70170_p;
		this.rand = this.world.field_73012_v;
		this.speed = speed;
	}
	
	@Override
	public boolean func_75250_a() {
		
		if (goat.isDoingStuff())
			return false;
		
		LivingEntity attackTarget = goat.func_70638_az();
		if (attackTarget == null)
			return false;
		
		// && binds before ||: (distance ≤ 7 and nextInt(20) ≥ 5, a 15-in-20 chance) or distance <
		// 2.5, which always starts.
		return !(goat.func_70032_d(attackTarget) > 7.0f) && this.rand.nextInt(20) >= 5 || goat.func_70032_d(attackTarget) < 2.5f;
	}
	
	@Override
	public void func_75249_e() {
		this.goat.setDash(true);
		this.timer = 0;
		// nextInt(5) gives 0–4, so the run lasts 40–120 ticks (2–6 seconds).
		this.maxTime = (this.rand.nextInt(5) + 2) * 20;
		this.shouldContinue = true;
	}
	
	@Override
	public void func_75246_d() {
		this.timer++;
		
		this.goat.func_70661_as().func_75499_g();
		
		LivingEntity target = this.goat.func_70638_az();
		
		if (target == null) {
			this.shouldContinue = false;
			return;
		}
		
		float dist = this.goat.func_70032_d(target);
		
		if (dist > 10.0f) {
			this.shouldContinue = false;
			return;
		}
		
		// Launching only when on the ground gives one hop per landing: speed 1.25 toward the
		// target plus 0.251 upward.
		if (goat.func_233570_aj_()) {
			Vector3d motion = EntityHelper.normalizeDist(this.goat.func_213303_ch(), target.func_213303_ch());
			motion = motion.func_186678_a(1.25f);
			this.goat.func_213317_d(motion.func_72441_c(0.0d, 0.251d, 0.0d));
			this.goat.func_184185_a(SoundInit.soundMap.get("skeleton_minion_1"), this.goat.func_70599_aP(), Helpers.getRandomPitch());
		}
		
		EntityHelper.faceEntity(this.goat, target, 3600.0f * 100.0f, 3600.0f * 100.0f);
		// The damage repeats on every tick the goat stays within 2.5 blocks.
		if (dist < 2.5f)
			target.func_70097_a(DamageSource.func_76358_a(goat), 2.5f);
	}
	
	@Override
	public void func_75251_c() {
		this.goat.setDash(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return this.shouldContinue && this.timer < this.maxTime;
	}

}
