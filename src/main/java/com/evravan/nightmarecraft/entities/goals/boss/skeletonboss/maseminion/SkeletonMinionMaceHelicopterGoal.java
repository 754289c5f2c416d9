/*
 * Drives the mace minion's spinning area attack through three timed phases: START, LOOP and STOP.
 * func_75249_e picks one of three voice tracks, resets the timer and looping sounds and flags the
 * START animation. func_75246_d advances the timer; when the timer reaches ANIMATION_TIME, it
 * moves the entity's phase flag to the next phase and resets the timer. Only during LOOP does each
 * update damage everything nearby and advance the looping sounds. When STOP runs out, isDone ends
 * the goal, and func_75251_c clears all three flags and restarts the idle sound.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SkeletonMinionMaceHelicopterGoal extends Goal {
	protected SkeletonMinionMaceEntity entity;
	protected World world;
	protected Random rand;
	
	/**
	 * Advanced only in order; the tick that finishes STOP sets isDone instead, so
	 * values()[ordinal()+1] never runs past STOP.
	 */
	protected PHASE phase = PHASE.START;
	
	protected int ANIMATION_TIMER = 0;
	/**
	 * Length of the current phase: 24 for START, 69 for STOP, and for LOOP either 38 or 76 rather
	 * than its listed 60.
	 */
	protected int ANIMATION_TIME = 0;
	
	protected float dist = 3.5f;
	protected int nbAttack = 0;
	protected Vector3d targetPos;
	protected boolean isDone = false;
	
	/**
	 * Looping spin sound, positioned and reset on each start and updated only during LOOP; it is
	 * built with 38, the same number that LOOP lengths are multiples of.
	 */
	private LoopingSound attackSoundSFX = new LoopingSound(null, new Sound(38, SoundInit.soundMap.get("skeleton_minion_mace_spinloop_sfx"), SoundCategory.HOSTILE), null);

	/**
	 * One voice loop for each vocChoose value 0..2; the same choice picks the _1, _2 or _3 start
	 * and stop sounds, so all three phases use one voice.
	 */
	private LoopingSound[] vocs = {new LoopingSound(null, new Sound(38, SoundInit.soundMap.get("skeleton_minion_mace_spinloop_voc_1"), SoundCategory.HOSTILE), null), 
			new LoopingSound(null, new Sound(38, SoundInit.soundMap.get("skeleton_minion_mace_spinloop_voc_2"), SoundCategory.HOSTILE), null),
			new LoopingSound(null, new Sound(38, SoundInit.soundMap.get("skeleton_minion_mace_spinloop_voc_3"), SoundCategory.HOSTILE), null)};
	private LoopingSound selected;
	private int vocChoose = 0;
	
	private enum PHASE {
		/**
		 * id is the value passed to setHelicopter; duration is the phase length in ticks.
		 */
		START(0,24), LOOP(1,60), STOP(2,69);
		
		int id;
		int duration;
		
		private PHASE(int id, int duration) {
			this.id = id;
			this.duration = duration;
		}
	}
	
	public SkeletonMinionMaceHelicopterGoal(SkeletonMinionMaceEntity entity) {
		this.entity = entity;
		this.world = entity.field_70170_p;
		this.rand = world.field_73012_v;
		// Range 6 replaces the 3.5 default, and nbAttack 3 makes the start roll nextInt(6).
		this.dist = 6.0f;
		this.nbAttack = 3;
		func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}
	
	@Override
	public boolean func_75250_a() {
		if(entity.isDoingThing())
			return false;
		
		// One check in six passes the roll. Even in range, if the idle sound is not done it is
		// stopped and this check fails, so the attack can only begin on a later passing check.
		if (this.entity.func_70638_az() != null && this.rand.nextInt(nbAttack*2) == 0) {
			LivingEntity target = this.entity.func_70638_az();
			if(this.entity.func_70032_d(target) < dist && target.func_70089_S()) {
				if(entity.isIdleSoundDone())
					return true;
				
				entity.stopIdleSound();
			}
		}
		return false;
	}
	
	@Override
	public void func_75249_e() {
		//Start TIMERS and START
		phase = PHASE.START;
		vocChoose = rand.nextInt(3);
		selected = vocs[vocChoose];
		ANIMATION_TIMER = 0;
		ANIMATION_TIME = phase.duration;
		isDone = false;

		entity.setHelicopter(true, phase.id);
		this.entity.func_70661_as().func_75499_g();
		// The target position is fixed for the whole spin, and the minion keeps facing this point
		// even if the target moves.
		targetPos = entity.func_70638_az().func_213303_ch();
		
		selected.setVolume(entity.func_70599_aP());
		selected.setPos(entity.func_213303_ch());
		selected.reset();
		
		attackSoundSFX.setVolume(entity.func_70599_aP());
		attackSoundSFX.setPos(entity.func_213303_ch());
		attackSoundSFX.reset();
		
		playSound();
	}
	
	@Override
	public void func_75251_c() {
		// Clears every phase flag, since the goal may stop in any phase.
		entity.setHelicopter(false, 0);
		entity.setHelicopter(false, 1);
		entity.setHelicopter(false, 2);
		entity.startIdleSound();
	}
	
	@Override
	public void func_75246_d() {
		ANIMATION_TIMER ++;
		EntityHelper.faceVec(entity, targetPos, 180f, 180f); 
		this.entity.func_70661_as().func_75499_g();
		// Example: START ends on tick 24, LOOP then lasts 38 or 76 ticks and STOP 69, so a full
		// spin takes 131 or 169 updates.
		if(ANIMATION_TIMER == ANIMATION_TIME) {
			if(phase==PHASE.STOP) {
				isDone = true;
				return;
			}
			entity.setHelicopter(false, phase.id);
			phase=PHASE.values()[phase.ordinal()+1];
			entity.setHelicopter(true, phase.id);
			ANIMATION_TIMER = 0;
			// The loop lasts 38 or 76 ticks, and both looping sounds get the same duration.
			if(phase==PHASE.LOOP) {
				ANIMATION_TIME = (rand.nextInt(2) + 1) *38; //TODO CALCULATE THE RAND WITH TIME SAMPLES
				attackSoundSFX.setDuration(ANIMATION_TIME);
				selected.setDuration(ANIMATION_TIME);
			}else {
				// Only the switch into STOP reaches here, so this plays the stop sounds.
				playSound();
				ANIMATION_TIME = phase.duration;
			}
		}
		
		// Checked after the switch, so LOOP attacks from the tick it begins up to, but not
		// including, the tick it hands over to STOP.
		if(phase==PHASE.LOOP) {
			onAttack();
			attackSoundSFX.update(world);
			selected.update(world);
		}
		
	}
	
	/**
	 * Plays the start or stop sound pair for the current phase with voice suffix vocChoose + 1;
	 * LOOP plays nothing here.
	 */
	private void playSound() {
		String vocNumber = Integer.toString(vocChoose + 1);
		if(phase==PHASE.START) {
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_spinstart_sfx"), entity.func_70599_aP(), Helpers.getRandomPitch());
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_spinstart_voc_"+vocNumber), entity.func_70599_aP(), Helpers.getRandomPitch());
		}else if (phase==PHASE.STOP){
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_spinstop_sfx"), entity.func_70599_aP(), Helpers.getRandomPitch());
			entity.func_184185_a(SoundInit.soundMap.get("skeleton_minion_mace_spinstop_voc_"+vocNumber), entity.func_70599_aP(), Helpers.getRandomPitch());
		}
	}
	
	@Override
	public boolean func_75253_b() {
		return !isDone;
	}
	
	/**
	 * Hits every living entity that is not an ISkeletonBoss inside a 12-block cube centred on the
	 * minion. An entity with func_184585_cz false takes 20 damage; otherwise 20 and a callback go
	 * to func_222118_a and the entity is knocked back. This runs on each LOOP tick, so an entity
	 * in range is hit repeatedly.
	 */
	public void onAttack(){
		int radius = 6;
		
		AxisAlignedBB box = new AxisAlignedBB(entity.func_213303_ch().func_72441_c(-radius, -radius, -radius),
								entity.func_213303_ch().func_72441_c(radius, radius, radius));
		// The loop variable shadows the field, so the damage source and knockback origin use
		// this.entity.
		for (LivingEntity entity : world.func_217357_a(LivingEntity.class, box)) {
			if(!(entity instanceof ISkeletonBoss)) {
				if(!entity.func_184585_cz()) {
					entity.func_70097_a(DamageSource.func_76358_a(this.entity), 20);
				}else {
					entity.func_184607_cu().func_222118_a(20, entity, (playerIn) -> {
						playerIn.func_213334_d(entity.func_184600_cs());
					});
					EntityHelper.knockBackEntityFromOtherEntity(this.entity, entity, 1.3f, 0.4f);
	            }
			}
		}
    }
}
