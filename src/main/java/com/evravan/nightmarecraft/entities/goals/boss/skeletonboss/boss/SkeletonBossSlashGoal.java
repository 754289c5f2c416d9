/*
 * Runs a boss melee attack in two strikes: a sweeping ray-traced slash, then an area hit where the
 * target stood when the attack began. func_75250_a gates on the boss's state, a random roll and
 * range. func_75249_e resets the timer, hit list and miss flag and captures targetPos.
 * func_75246_d advances ANIMATION_TIMER, sweeps rays during ticks 12 to 16 and calls onAttack at
 * tick 35, and func_75253_b keeps the goal running until tick 62. Both strikes go through
 * dealDamage, which clears miss when damage lands, and onAttack adds to the boss's hitCount if
 * neither strike did damage.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SkeletonBossSlashGoal extends Goal {
	protected SkeletonBossEntity entity;
	protected World world;
	protected Random rand;
	
	/**
	 * Counts ticks of the current run; it is incremented before any check, so the first update
	 * sees 1.
	 */
	protected int ANIMATION_TIMER = 0;
	/**
	 * Inclusive tick window of the sweep: each of ticks 12 through 16 casts the fan of rays, five
	 * ticks in all.
	 */
	protected int ANIMATION_SLASH_START = 12;
	protected int ANIMATION_SLASH_STOP = 16;
	/**
	 * Tick at which onAttack deals the area hit; the tick test uses equality, so it fires once per
	 * run.
	 */
	protected int ANIMATION_KEY2 = 35;
	protected int ANIMATION_TIME;
	/**
	 * Entities damaged by the sweep in this run, so 13 rays per tick over five ticks damage each
	 * entity at most once; onAttack does not consult it.
	 */
	protected List<LivingEntity> alreadyHit = new ArrayList<>();

	protected float dist = 2.5f;
	protected int nbAttack = 0;
	protected Vector3d targetPos;
	/**
	 * Stays true until dealDamage actually damages something; onAttack reads it to count a miss.
	 */
	protected Boolean miss;
	
	public SkeletonBossSlashGoal(SkeletonBossEntity entity, int nbAttack) {
		this.entity = entity;
		this.world = entity.field_70170_p;
		this.rand = world.field_73012_v;
		ANIMATION_TIME = 62;
		this.nbAttack = nbAttack;
		// Clamp to 1 so func_75250_a calls rand.nextInt with at least 2; nextInt(0) would throw.
		if (nbAttack <= 0)
			this.nbAttack = 1;
		// Replaces the 2.5 default with the boss's reach, which is the range func_75250_a tests.
		this.dist = entity.getReach();
		func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}
	
	
	@Override
	public void func_75249_e() {
		this.ANIMATION_TIMER = 0;
		this.entity.setSlash(true);
		this.entity.func_70661_as().func_75499_g();
		// Snapshot of the target's position: every update faces it and the area hit is centred on
		// it, even if the target moves afterwards.
		targetPos = entity.func_70638_az().func_213303_ch();
		alreadyHit.clear();
		miss = true;
		
		entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_entity_fight"), entity.func_70599_aP(), Helpers.getRandomPitch());
		entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_heavy_slash_sfx"), entity.func_70599_aP(), Helpers.getRandomPitch());
	}

	@Override
	public void func_75251_c() {
		this.entity.setSlash(false);
	}
	
	@Override
	public boolean func_75250_a() {
		if(!entity.goalAllowedToExecute(this))
			return false;
		
		if (entity.shouldRage())
			return false;
		
		if(entity.isWaiting())
			return false;
		
		if(entity.isDoingThing())
			return false;
		
		// Random roll: with nbAttack 3, nextInt(6) is 0 one time in six, so only some checks go on
		// to the range test.
		if (this.entity.func_70638_az() != null && this.rand.nextInt(nbAttack*2) == 0) {
			LivingEntity target = this.entity.func_70638_az();
			return this.entity.func_70032_d(target) < dist && target.func_70089_S();
		}
		
		return false;
	}


	@Override
	public void func_75246_d() {
		ANIMATION_TIMER ++;
		EntityHelper.faceVec(entity, targetPos, 180f, 180f); 
		this.entity.func_70661_as().func_75499_g();
		// The sweep ticks and tick 35 do not overlap, so one update does either a sweep or the
		// area hit, never both.
		if(ANIMATION_TIMER>=ANIMATION_SLASH_START && ANIMATION_TIMER<=ANIMATION_SLASH_STOP) {
			updateRayTrace();
		}else if(ANIMATION_TIMER==ANIMATION_KEY2) {
			onAttack();
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_entity_fight"), entity.func_70599_aP(), Helpers.getRandomPitch());
		}
	}
	
	@Override
	public boolean func_75253_b() {
		return ANIMATION_TIMER<ANIMATION_TIME;
	}
	
	/**
	 * Casts a fan of 13 rays, from 30 degrees before to 30 degrees after the current sweep angle
	 * in steps of 5.
	 */
	private void updateRayTrace() {
		// Progress through the window: at tick 14, a timer of 2 over a duration of 4 gives 0.5.
		float timer = ANIMATION_TIMER - ANIMATION_SLASH_START;
		float duration = ANIMATION_SLASH_STOP - ANIMATION_SLASH_START;
		int step =5;
		int marge =30;
		float currentRotation = calculateAngle(timer/duration);
		for(int i = -marge; i<=marge; i+=step) {
			applyRayTrace(currentRotation + i);
		}
	}
	
	/**
	 * Maps progress 0..1 onto a 180-degree arc centred on field_70177_z: with that at 90, percent
	 * 0 gives 0, 0.5 gives 90 and 1 gives 180.
	 */
	private float calculateAngle(float percent){
        float angle = 180f;
		float rotation = entity.field_70177_z;
        float startRotation = rotation-angle/2;
        float currentRotation = startRotation + (angle*percent);
        return currentRotation;
	}
	
	/**
	 * Casts one ray at the given angle, spawns 15 and 1 particles at its far end, and damages each
	 * entity on it that the sweep has not hit yet.
	 */
	private void applyRayTrace(float angle) {
		Vector3d startPos = entity.func_213303_ch();
		// The far end is built from the angle and getReach(), with an extra (0, 1.5, 0) offset.
		Vector3d endPos = startPos.func_178787_e(Vector3d.func_189986_a(0,angle).func_186678_a(entity.getReach()).func_72441_c(0,1.5,0));
		EntityHelper.spawnParticles(world, ParticleTypes.field_197622_o,
            		endPos,
                    EntityHelper.normalizeDist(startPos, endPos).func_186678_a(0.5),
                    new Vector3d(rand.nextDouble()-0.5, rand.nextDouble()-0.5, rand.nextDouble()-0.5),
                    Vector3d.field_186680_a,
                    15);
		
		EntityHelper.spawnParticles(world, ParticleTypes.field_197631_x,
        		endPos,
                EntityHelper.normalizeDist(startPos, endPos).func_186678_a(0.5),
                new Vector3d((rand.nextDouble()-0.5)/10, (rand.nextDouble()-0.5)/10, (rand.nextDouble()-0.5)/10 ),
                Vector3d.field_186680_a,
                1);
		
		// Points along the segment, then the living entities RayTraceHelper finds on those points.
		List<Vector3d> ray = RayTraceHelper.getRayTracePoints(world, startPos, endPos, 15.0, true);
		List<LivingEntity> hit = RayTraceHelper.hitEntityInRay(this.entity, ray, null);
		for (LivingEntity e : hit) {
			if(!alreadyHit.contains(e)) {
				alreadyHit.add(e);
				dealDamage(e);
			}
		}
	}
	
	/**
	 * Area hit at tick 35: damages every living entity inside a 6-block cube centred on targetPos,
	 * then counts a miss if neither this nor the sweep dealt damage.
	 */
	public void onAttack(){
		entity.onAttackGoal(this);

		AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-3, -3, -3),
						targetPos.func_72441_c(3, 3, 3));
		
		for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
			dealDamage(e);
		}
		
		// miss was reset at the start of the run and onAttack runs once per run, so this adds at
		// most one to hitCount per run.
		if(miss)
			entity.hitCount++;
	}
	
	/**
	 * Skips the boss itself and any ISkeletonBoss. When func_184585_cz is false, the entity takes
	 * 20 damage from the boss and the run no longer counts as a miss; otherwise 20 and a callback
	 * go to func_222118_a, and miss is left as it was.
	 */
	private void dealDamage(LivingEntity e) {
		if(!e.equals(entity) && !(e instanceof ISkeletonBoss)) {
			if(!e.func_184585_cz()) {
				e.func_70097_a(DamageSource.func_76358_a(entity), 20.0f);
				miss= false;
			}else {
				e.func_184607_cu().func_222118_a(20, e, (playerIn) -> {
					playerIn.func_213334_d(e.func_184600_cs());
				});
            }
		}
	}
}
