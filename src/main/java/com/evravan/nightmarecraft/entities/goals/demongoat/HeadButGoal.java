/*
 * Makes the demon goat head-butt by flying straight at a fixed point. It needs at least 100 game
 * ticks since the last start, an attack target within 25 blocks, and no block on a sampled ray
 * from the goat's mid-height to the target's eyes. On start it locks the target's position. Each
 * tick it drops pathing, faces and moves toward that point, and sets its pitch to -15; the stop
 * step resets the pitch to 0. The tick clears shouldContinue on arrival, near the target, on
 * collision, on target loss or on death.
 */
package com.evravan.nightmarecraft.entities.goals.demongoat;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class HeadButGoal extends Goal {

	protected DemonGoatEntity goat;
	protected World world;
	protected Random rand;
	
	private boolean shouldContinue = true;
	/**
	 * The second constructor presets this with isBlockTarget, but the start step always overwrites
	 * it with the target's position.
	 */
	private Vector3d targetPos = null;
	/**
	 * Set to the creation time, so even the first head-butt waits the full delay.
	 */
	private long lastAttack = 0;
	/**
	 * Cooldown in game ticks, 5 seconds; e.g. lastAttack 1000 blocks starts until game time 1100.
	 */
	private int delay = 100;
	/**
	 * When true, losing the attack target alone doesn't stop the run.
	 */
	private boolean isBlockTarget = false;
	
	public HeadButGoal(DemonGoatEntity goat) {
		this.goat = goat;
		this.world = goat.field_70170_p;
		this.rand = this.world.field_73012_v;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
		this.lastAttack = this.world.func_82737_E();
	}
	
	public HeadButGoal(DemonGoatEntity goat, Vector3d blockTarget) {
		this(goat);
		this.targetPos = blockTarget;
		this.isBlockTarget = true;
	}
	
	@Override
	public boolean func_75250_a() {
		
		if (this.world.func_82737_E() - this.lastAttack < this.delay)
			return false;
		
		LivingEntity target = goat.func_70638_az();
		if (target == null)
			return false;
		
		List<Vector3d> ray = RayTraceHelper.getRayTracePoints(world, goat.func_213303_ch().func_72441_c(0, this.goat.func_213302_cg() / 2.0f, 0), target.func_213303_ch().func_72441_c(0, (double)target.func_70047_e(), 0), 15, false);
		
		// Any block along the sampled ray cancels the start.
		if (RayTraceHelper.isBlockBlocking(this.world, ray))
			return false;
		
		// 625 is 25 squared, so the target must be within 25 blocks.
		if (target.func_70068_e(goat) < 625.0d)
			return true;
		
		return false;
	}
	
	@Override
	public void func_75249_e() {
		LivingEntity target = goat.func_70638_az();
		// Fixed at start, so the goat flies to where the target stood, not where it moves
		// afterwards.
		this.targetPos = target.func_213303_ch().func_72441_c(0,0,0);
		this.shouldContinue = true;
		this.lastAttack = this.world.func_82737_E();
	}
	
	@Override
	public void func_75251_c() {
		this.goat.field_70125_A = 0.0f;
	}
	
	@Override
	public void func_75246_d() {
		
		LivingEntity target = goat.func_70638_az();
		
		// Clearing the path each tick keeps the navigator from moving the goat while motion is set
		// directly.
		goat.func_70661_as().func_75499_g();
		
		EntityHelper.faceVec(goat, targetPos, 3600000.0f, 3600000.0f);
		
		// Motion is aimed from the goat's mid-height to the locked point, through normalizeDist.
		Vector3d motion = EntityHelper.normalizeDist(goat.func_213303_ch().func_72441_c(0.0f, this.goat.func_213302_cg() / 2.0f, 0.0f), targetPos);
		goat.func_213317_d(motion);
		
		// The squared limit is width² × 2; e.g. width 0.9 gives 1.62, about 1.27 blocks.
		if (target != null && target.func_70068_e(goat) < this.goat.func_213311_cf() * this.goat.func_213311_cf() * 2)
			this.shouldContinue = false;
		
		// Reaching within one body width of the locked point also ends the run, as do collisions
		// or death.
		if (targetPos.func_72438_d(this.goat.func_213303_ch()) < this.goat.func_213311_cf() ||
			goat.field_70123_F ||
			goat.field_70124_G ||
			(!this.isBlockTarget && target == null) ||
			!goat.func_70089_S())
			this.shouldContinue = false;
		
		this.goat.field_70125_A = -15.0f;
	}
	
	@Override
	public boolean func_75253_b() {
		return this.shouldContinue;
	}
	
}
