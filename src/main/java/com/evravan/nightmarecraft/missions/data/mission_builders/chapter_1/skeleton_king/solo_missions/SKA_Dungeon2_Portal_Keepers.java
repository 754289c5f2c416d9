/*
 * Builds a five-wave solo combat mission in one overworld area, open to players who hold the
 * OBTAIN_OASIS_MAP advancement. The static waves map describes each wave's mobs and spawn point.
 * getMission turns each map entry into a Stage whose spawner task hands every spawned mob to the
 * matching prepareEnemywaveN method. That method adds the mob to its wave's instance set, which
 * the stage's HpCondition watches with a count from requiredKills. The five sets are state shared
 * between getMission and the prepare methods, so they are cleared before each mission's stages are
 * built.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * Stage N uses waves.get(N), enemieswaveN, prepareEnemywaveN and requiredKills(overworld, N), so
 * changing the number of waves means changing the map, the sets, the prepare methods and
 * getMission together.
 */
public class SKA_Dungeon2_Portal_Keepers extends SoloMissionBuilder {
	private static final Vector3d TRIGGER1 = new Vector3d(2277, 136, -706);
    private static final Vector3d C1 = new Vector3d(2290, 136, -693);
	private static final Vector3d C2 = new Vector3d(2255, 138, -716);
	/**
	 * Box spanned by corners C1 and C2 in the overworld; it is the only trigger region and also
	 * the region every stage is bound to.
	 */
	private final Region3d MISSION_AREA1 = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);
	/**
	 * Only wave 2 spawns around this point, with Direction.DOWN as its rise direction; every other
	 * wave spawns around Floor.
	 */
	private static final Vector3d Cieling = new Vector3d(2273, 147, -708);
	/**
	 * Floor has the same coordinates as TRIGGER1.
	 */
	private static final Vector3d Floor = new Vector3d(2277, 136, -706);
	
  	/**
  	 * One set per wave holds the mobs that wave spawned; getMission hands each set to that stage's
  	 * HpCondition, so a mob is counted only if its prepare method added it here.
  	 */
  	final Set<LivingEntity> enemieswave1 = new HashSet<>();
	final Set<LivingEntity> enemieswave2 = new HashSet<>();
	final Set<LivingEntity> enemieswave3 = new HashSet<>();
	final Set<LivingEntity> enemieswave4 = new HashSet<>();
	final Set<LivingEntity> enemieswave5 = new HashSet<>();

	/**
	 * Maps wave numbers 1 to 5 to spawn recipes; getMission and requiredKills look waves up by
	 * these keys, so the keys must stay 1 to 5. Every wave uses the RISE spawn type, a consecutive
	 * spawn delay of 3, the "trash_mob" patch and a pause of 120 * 50 = 6000.
	 */
	private static final Map<Integer, MobBreedery> waves = Helpers.make(new HashMap<Integer, MobBreedery>(), (map) -> {
		// wave 1
		map.put(1, new MobBreedery()
				.setWavePauseDurationT(120 * 50)
				.addMob(ModEntityTypes.SKELETON_CYCLOPS.get(),
						(infos) -> infos.setSpawnCount(1))
				.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Floor, 3))
	  	        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
	  	        .setConsecutiveSpawnDelayT(3)
				.addEntityPatch("trash_mob"));

		// wave 2
		map.put(2, new MobBreedery()
				.setWavePauseDurationT(120 * 50)
				.addMob(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(10))
				.addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(1))
				.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Cieling, 3))
	  	        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
	  	        .setRiseSpawnDirection(Direction.DOWN)
	  	        .setConsecutiveSpawnDelayT(3)
				.addEntityPatch("trash_mob"));

		// wave 3
		map.put(3, new MobBreedery()
				.setWavePauseDurationT(120 * 50)
				.addMob(EntityType.field_200741_ag,
						(infos) -> infos.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f))
						.setSpawnCount(3))
				.addMob(ModEntityTypes.SKELETON_CYCLOPS.get(),
						(infos) -> infos.setSpawnCount(1))
				.addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(8))
				.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Floor, 3))
	  	        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
	  	        .setConsecutiveSpawnDelayT(3)
				.addEntityPatch("trash_mob"));

		// wave 4
		map.put(4, new MobBreedery()
				.setWavePauseDurationT(120 * 50)
				.addMob(EntityType.field_200741_ag,
						(infos) -> infos.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151040_l))
						.setSpawnCount(10))
				.addMob(ModEntityTypes.TALL_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(3))
				.addMob(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(3))
				.addMob(EntityType.field_200722_aA,
						(infos) -> infos.setSpawnCount(4))
				.addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get(),
						(infos) -> infos.setSpawnCount(3))	
				.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Floor, 3))
	  	        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
	  	        .setConsecutiveSpawnDelayT(3)
				.addEntityPatch("trash_mob"));

		// wave 5
		map.put(5, new MobBreedery()
				.setWavePauseDurationT(120 * 50)
				.addMob(ModEntityTypes.SKELETON_CYCLOPS.get(),
						(infos) -> infos.setSpawnCount(2))
				.addMob(EntityType.field_200792_f,
						(infos) -> infos.setSpawnCount(2))
				.addMob(EntityType.field_200797_k,
						(infos) -> infos.setSpawnCount(2))
				.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, Floor, 3))
	  	        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
	  	        .setConsecutiveSpawnDelayT(3)
				.addEntityPatch("trash_mob"));
	});
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		// Builds a new list on each call, holding only MISSION_AREA1.
		List<Region3d> trigger_regions = new ArrayList<>();
		trigger_regions.add(MISSION_AREA1);
		return trigger_regions;
	}
	
	@Override
	public String getName() {
		// getMission passes this same string as the SoloMission's name.
		return "SKA_Dungeon2_Portal_Keepers";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// A player without the OBTAIN_OASIS_MAP advancement fails the check.
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}
	
	/**
	 * Each stage spawns its wave and then calls loadNextStage once its HpCondition holds. The
	 * count passed to it is requiredKills.
	 */
	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		// get the overworld
		ServerWorld overworld = ServerHelper.overworld;

		// Stages are added in the order 1 to 5, and each stage's second task calls loadNextStage,
		// so the order of the addStage calls is the order in which the waves are fought.
		// requiredKills is evaluated while the stages are built, so each threshold is fixed once
		// per getMission call using the world read from ServerHelper.overworld.
		SoloMission mission = new SoloMission(getName(), player);
		// Each new mission counts only the mobs it spawns itself.
		enemieswave1.clear();
		enemieswave2.clear();
		enemieswave3.clear();
		enemieswave4.clear();
		enemieswave5.clear();
		
		// mob wave 1
		mission.addStage(new Stage("mob_wave_1", MISSION_AREA1, (stage) -> {}, (stage) -> {})
			.addStageTask(MissionHelper.getSpawnerStageTask(waves.get(1), (mob) -> {prepareEnemywave1(mission, player, mob);}))
			.addStageTask(new StageTask((stageTask) -> mission.loadNextStage())
				.addCondition(new HpCondition(enemieswave1, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, requiredKills(overworld, 1)))));
	
		// mob wave 2
		mission.addStage(new Stage("mob_wave_2", MISSION_AREA1, (stage) -> {}, (stage) -> {})
			.addStageTask(MissionHelper.getSpawnerStageTask(waves.get(2), (mob) -> {prepareEnemywave2(mission, player, mob);}))
			.addStageTask(new StageTask((stageTask) -> mission.loadNextStage())
				.addCondition(new HpCondition(enemieswave2, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, requiredKills(overworld, 2)))));
	
		// mob wave 3
		mission.addStage(new Stage("mob_wave_3", MISSION_AREA1, (stage) -> {}, (stage) -> {})
			.addStageTask(MissionHelper.getSpawnerStageTask(waves.get(3), (mob) -> {prepareEnemywave3(mission, player, mob);}))
			.addStageTask(new StageTask((stageTask) -> mission.loadNextStage())
				.addCondition(new HpCondition(enemieswave3, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, requiredKills(overworld, 3)))));
		
		// mob wave 4
		mission.addStage(new Stage("mob_wave_4", MISSION_AREA1, (stage) -> {}, (stage) -> {})
			.addStageTask(MissionHelper.getSpawnerStageTask(waves.get(4), (mob) -> {prepareEnemywave4(mission, player, mob);}))
			.addStageTask(new StageTask((stageTask) -> mission.loadNextStage())
				.addCondition(new HpCondition(enemieswave4, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, requiredKills(overworld, 4)))));

		// mob wave 5
		mission.addStage(new Stage("mob_wave_5", MISSION_AREA1, (stage) -> {}, (stage) -> {})
			.addStageTask(MissionHelper.getSpawnerStageTask(waves.get(5), (mob) -> {prepareEnemywave5(mission, player, mob);}))
			.addStageTask(new StageTask((stageTask) -> mission.loadNextStage())
				.addCondition(new HpCondition(enemieswave5, 0f, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, requiredKills(overworld, 5)))));
			
		return mission;
	}
	
	/**
	 * (int) (0.7f * the mobs the wave spawns), which truncates: 11 mobs give 7, 1 mob gives 0.
	 */
	private static int requiredKills(ServerWorld overworld, int wave)
	{
		// Sums the per-type counts that getEnemiesToSpawnMap returns for
		// overworld.func_175659_aa(), then truncates 70% of the total. If that map holds the
		// counts set on wave 4 (10 + 3 + 3 + 4 + 3 = 23), the result is (int) 16.1 = 16. Wave 3's
		// counts (3 + 1 + 8 = 12) give (int) 8.4 = 8.
		return (int) (0.7f * waves.get(wave).getEnemiesToSpawnMap(overworld.func_175659_aa()).values().stream().mapToInt(Integer::intValue).sum());
	}
	
	/**
	 * Runs once for each mob the wave 1 spawner task produces; the prepare methods for waves 2 to
	 * 5 differ only in which set they fill.
	 */
	private void prepareEnemywave1(SoloMission mission, PlayerEntity player, MobEntity mob)
	{
		// The mob goes into the set that the first stage's HpCondition watches.
		enemieswave1.add(mob);
		// Schedules a RiseSpawnSchedule for this mob, matching the RISE spawn type set on every
		// wave.
		Scheduler.schedule(new RiseSpawnSchedule(mob));

		// Passes 0 and a PersistentTargetGoal bound to this mission's player to
		// mob.field_70714_bg.func_75776_a.
		mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
		// Also registers the mob with the mission, separately from the wave set used by the
		// HpCondition.
		mission.trackEntity(mob);
	}
	
	private void prepareEnemywave2(SoloMission mission, PlayerEntity player, MobEntity mob)
	{
		// Wave 2 mobs go into enemieswave2, the set read by the second stage's HpCondition.
		enemieswave2.add(mob);
		Scheduler.schedule(new RiseSpawnSchedule(mob));
		
		mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
		mission.trackEntity(mob);
	}

	private void prepareEnemywave3(SoloMission mission, PlayerEntity player, MobEntity mob)
	{
		// Wave 3 mobs go into enemieswave3, which the third stage's HpCondition reads.
		enemieswave3.add(mob);
		Scheduler.schedule(new RiseSpawnSchedule(mob));
		
		mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
		mission.trackEntity(mob);
	}

	private void prepareEnemywave4(SoloMission mission, PlayerEntity player, MobEntity mob)
	{
		// Wave 4 mobs go into enemieswave4, which the fourth stage's HpCondition reads.
		enemieswave4.add(mob);
		Scheduler.schedule(new RiseSpawnSchedule(mob));
		
		mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
		mission.trackEntity(mob);
	}

	private void prepareEnemywave5(SoloMission mission, PlayerEntity player, MobEntity mob)
	{
		// Wave 5 mobs go into enemieswave5, which the last stage's HpCondition reads.
		enemieswave5.add(mob);
		Scheduler.schedule(new RiseSpawnSchedule(mob));
		
		// The same target-goal call as in the other waves, bound to the player passed into
		// getMission.
		mob.field_70714_bg.func_75776_a(0, new PersistentTargetGoal(mob, player));
		mission.trackEntity(mob);
	}
}
