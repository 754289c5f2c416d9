/*
 * Builds a solo mission of four waves that run one after another. It is offered to players who
 * hold the oasis-map advancement and starts inside a region of radius 16 around TRIGGER1.
 * getMission creates one Stage per wave. Each stage's start action clears the shared enemies set
 * and rise-spawns that wave's mobs. It then points each mob at the player and hands its spawn to
 * the Scheduler. A stage task on each wave checks an HpCondition over the enemies set and calls
 * loadNextStage when the condition holds, so the waves advance in index order.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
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
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DungeonEntrance_4_Guardians extends SoloMissionBuilder
{
	private static final Vector3d TRIGGER1 = new Vector3d(2230, 111, -768);
	/**
	 * Instance region with a radius argument of 16 around TRIGGER1; both the trigger list and
	 * every wave stage use it.
	 */
	private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, TRIGGER1, 16);
	
	/**
	 * Each wave index reads WAVES_SPAWNPOINTS, WAVES_MOB_COUNT and WAVESS_MOB_TYPES, so this must
	 * not exceed their row count of 4.
	 */
	private final int WAVES_COUNT = 4;
	
	private static final Vector3d[] WAVES_SPAWNPOINTS = new Vector3d[]
	{
		new Vector3d(2236, 101, -779),
		new Vector3d(2237, 101, -760),
		new Vector3d(2221, 101, -760),
		new Vector3d(2222, 101, -778)
	};
	
	/**
	 * Row is the wave and column is the mob type, matching WAVESS_MOB_TYPES position for position;
	 * every row here is {1}, so each wave spawns exactly one mob.
	 */
	private final int[][] WAVES_MOB_COUNT = new int[][]
	{
		{1},
		{1},
		{1},
		{1}
	};
		
	private final EntityType[][] WAVESS_MOB_TYPES = new EntityType[][]
	{
		{ModEntityTypes.SKELETON_CYCLOPS.get()},
		{ModEntityTypes.SKELETON_CYCLOPS.get()},
		{ModEntityTypes.SKELETON_CYCLOPS.get()},
		{ModEntityTypes.SKELETON_CYCLOPS.get()}
	};
	
	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// A new list is built on every call and holds only the single mission area.
		List<Region3d> trigger_regions = new ArrayList<Region3d>();
		trigger_regions.add(MISSION_AREA1);
		
		return trigger_regions;
	}

	@Override
	public String getName()
	{
		return "SKA_DungeonEntrance_4_Guardians";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}
	
	/**
	 * Removes the wandering goal and the hurt-by-target goal, then adds a PersistentTargetGoal at
	 * priority 0, so retaliation does not pull the mob away from this player.
	 */
	private void preparemob(MobEntity mob, PlayerEntity player)
	{
		Helpers.clearSpecificGoal(mob.field_70714_bg, WaterAvoidingRandomWalkingGoal.class);
		Helpers.clearSpecificGoal(mob.field_70715_bh, HurtByTargetGoal.class);
		mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player));
		mob.func_110163_bv();
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		ServerWorld overworld = ServerHelper.overworld;
		// One set shared by all stages: each wave's start action clears it and refills it, and
		// each stage's HpCondition is built over this same set object.
		Set<LivingEntity> enemies = new HashSet<>();
		SoloMission mission = new SoloMission(this.getName(), player);
		
		for (int wave = 0; wave < WAVES_COUNT; wave++)
		{
			// Effectively final copy of the loop index, so each stage's lambda captures its own
			// wave number and not the changing loop variable.
			final int waveCount = wave;	
			
			mission.addStage(new Stage("mob_wave_" + wave, MISSION_AREA1, (stage) ->
			{
			    // Logic for triggering mobs to spawn with random spawn points
				
				enemies.clear();
			
				for (int mob_types = 0; mob_types < WAVES_MOB_COUNT[waveCount].length; mob_types++)
				{
					for (int mob_count = 0; mob_count < WAVES_MOB_COUNT[waveCount][mob_types]; mob_count++)
					{
						// For wave 0 the base point is (2236, 101, -779), for wave 1 it is (2237,
						// 101, -760), and so on; the helper adds a random offset to that point.
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(WAVES_SPAWNPOINTS[waveCount], 0f, 1f);
						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(WAVESS_MOB_TYPES[waveCount][mob_types], overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
						// The entity is added to enemies and prepared before Scheduler.schedule is
						// called, so the condition and the targeting already include it while it
						// rises.
						enemies.add((LivingEntity)riseSpawn.getEntity());
						MobEntity entity = (MobEntity)riseSpawn.getEntity();
						this.preparemob(entity, player);
						riseSpawn.setSpeed(0.1523);
						Scheduler.schedule(riseSpawn);
					}
				}
				
			}, (stage) ->
			{
			}).addStageTask(new StageTask((stageTask) -> { mission.loadNextStage(); }).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, (int)(0.7f * enemies.size())))));
		}
		
		return mission;
	}

}
