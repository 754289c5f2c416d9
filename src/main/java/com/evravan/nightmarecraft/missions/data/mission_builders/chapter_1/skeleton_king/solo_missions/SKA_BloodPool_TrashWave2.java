/*
 * Builds a three-wave solo mission in MISSION_AREA1 around TRIGGER1 for players holding the
 * OBTAIN_OASIS_MAP advancement, with getCooldownT returning 36000 ticks. getMission registers one
 * stage per wave, and each stage's start callback empties the shared enemies set. It then spawns
 * the wave through RiseSpawnSchedule at that wave's spawnpoint and records every mob in the set.
 * The stage's task calls loadNextStage once an HpCondition over the set is met.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_BloodPool_TrashWave2 extends SoloMissionBuilder{

	 private static final Vector3d TRIGGER1 = new Vector3d(2118,86,-2115);
	 private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 20);

	 private static final Vector3d WAVE_1_SPAWNPOINT = new Vector3d(2141,86,-2109);
	 private static final Vector3d WAVE_2_SPAWNPOINT = new Vector3d(2166,87,-2124);
	 private static final Vector3d WAVE_3_SPAWNPOINT = new Vector3d(2173,87,-2172);
	 
	 /**
	  * Wave w uses WAVES_SPAWNPOINTS[w], WAVES_MOB_COUNT[w] and WAVESS_MOB_TYPES[w] together, so
	  * all three need at least WAVES_COUNT entries.
	  */
	 private static final Vector3d[] WAVES_SPAWNPOINTS = {WAVE_1_SPAWNPOINT, WAVE_2_SPAWNPOINT, WAVE_3_SPAWNPOINT};
	 
	 private final int[] WAVE_1_MOB_COUNT = {10, 10};
	 private final int[] WAVE_2_MOB_COUNT = {10, 10};
	 private final int[] WAVE_3_MOB_COUNT = {4, 10};
	 /**
	  * Entry [w][j] counts mobs of type WAVESS_MOB_TYPES[w][j] for wave w. A count row longer than
	  * its type row would make the spawn loop read past it. The per-wave totals are 20, 20 and 14.
	  */
	 private final int[][] WAVES_MOB_COUNT = {WAVE_1_MOB_COUNT, WAVE_2_MOB_COUNT, WAVE_3_MOB_COUNT};
	 
	 private final EntityType[] WAVE_11_MOB_TYPES = {ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), EntityType.field_200722_aA};
	 private final EntityType[] WAVE_22_MOB_TYPES = {ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()};
	 /**
	  * The last wave spawns 4 dog skeletons and 10 four-arms skeletons.
	  */
	 private final EntityType[] WAVE_33_MOB_TYPES = {ModEntityTypes.DOG_SKELETON_ENTITY.get(), ModEntityTypes.FOURARMS_SKELETON_ENTITY.get()};
	 private final EntityType[][] WAVESS_MOB_TYPES = {WAVE_11_MOB_TYPES, WAVE_22_MOB_TYPES, WAVE_33_MOB_TYPES};
	 
	 /**
	  * Used as the stage loop bound, so it cannot exceed the wave array lengths.
	  */
	 private final int WAVES_COUNT = 3;
	
	 @Override
	 public Collection<Region3d> getTriggerRegions() {
		 // Each call returns a fresh list holding MISSION_AREA1 alone.
		 List<Region3d> trigger_regions = new ArrayList<>();
		 trigger_regions.add(MISSION_AREA1);
		 
		 return trigger_regions;
	 }
	

	@Override
	public String getName() {
		return "ska_bloodpool_trashwave2";
	}
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public long getCooldownT() {
		// 30 minutes in ticks
		return 36000L;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		final ServerWorld overworld = ServerHelper.overworld;
		// All three stages and their HpConditions share this set. Clearing it at each stage start
		// leaves only the current wave's mobs for the condition to check.
		final Set<LivingEntity> enemies = new HashSet<>();
		
		// mission to build
		SoloMission mission = new SoloMission(getName(), player);
		
		// Lambdas capture only effectively final locals, so wave is copied into waveCount. Stages
		// are named mob_wave_0, mob_wave_1 and mob_wave_2.
		for (int wave = 0; wave < WAVES_COUNT; wave++) {
			
			// local wave count
			final int waveCount = wave;
			
			
			// The second Stage callback does nothing. The HpCondition gets the shared set,
			// threshold 0 with LESS_OR_EQUALS, true, and the summed count row, e.g. 10 + 10 = 20
			// for the first wave. When it holds, the task moves the mission on.
			mission.addStage(
					new Stage("mob_wave_" + wave, MISSION_AREA1, stage -> {
						
						// clear the enemies list
						enemies.clear();
						
						// spawn all mobs
						for (int mob_types = 0 ; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++) {
							// Runs WAVES_MOB_COUNT[w][j] times for type j, e.g. wave 1 spawns two
							// batches of 10 four-arms skeletons.
							for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++) {
								
								// Each spawn point is picked at random 0 to 3 blocks from the
								// wave's spawnpoint.
								Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0D, 3D);
								RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types], overworld,
										new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
								// The entity is available from the schedule before scheduling, so
								// it joins enemies and gets tagged first.
								enemies.add((LivingEntity)riseSpawn.getEntity());
								MobEntity entity = (MobEntity)riseSpawn.getEntity();
								MissionHelper.prepareAndTagTrashMob(entity);
									
							    // slow it just a little
							    riseSpawn.setSpeed(0.1523);
							    // Scheduling comes after tagging and the speed change, so the
							    // scheduled spawn already has both.
							    Scheduler.schedule(riseSpawn);
							}
						
						}
						
					}, stage -> {})
					
					
					.addStageTask(new StageTask(task -> mission.loadNextStage()).addCondition(
							new HpCondition(enemies, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, Arrays.stream(WAVES_MOB_COUNT[waveCount]).sum())
							)));
			
		}
		// Only stage definitions are returned; each wave spawns when its stage starts.
		return mission;
	
	}

}
