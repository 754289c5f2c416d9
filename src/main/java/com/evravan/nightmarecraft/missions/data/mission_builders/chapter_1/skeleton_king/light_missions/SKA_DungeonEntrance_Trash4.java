/*
 * Same trash-spawning light mission as the other dungeon-entrance builders, placed at a different
 * point with three mob types. A single Stage tied to MISSION_AREA queues one delayed
 * RiseSpawnSchedule per mob. Each spawn lands at a random spot near MISSION_MIDDLE and is tagged
 * as a trash mob before it rises. Counts are fixed literals, and the world is read from
 * ServerHelper each time getMission runs.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DungeonEntrance_Trash4 extends LightMissionBuilder {

	private static final Vector3d MISSION_MIDDLE = new Vector3d(2224, 104, -802);
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

	/**
	 * Matched by index to MOB_TYPES: 10 of the first type, 10 of the second and 5 of the third, 25
	 * in all. These are not passed through DiffMult, so they do not scale.
	 */
	private final int[] MOB_COUNT = new int[] {10, 10, 5};

	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
		add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
		add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
	}};

	private final double MAX_AGGRO_RANGE = 15.0;

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public String getName() {
		return "ska_dungeonentrance_trash4";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public long getCooldownT() {
		return 36000L;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// Read on every getMission call rather than at construction, and captured by the spawn
		// lambdas below.
		ServerWorld overworld = ServerHelper.overworld;
		LightMission mission =
				new LightMission(getName(), player,
						new Stage(getName(),
								MISSION_AREA,
								stage -> {
									for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
										// Copied into a final local because the lambda cannot
										// capture the changing loop variable.
										final int curmobtype = mobtype;
										for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
											// The random delay below 5.0 staggers the 25 spawns.
											Scheduler.schedule((float)Math.random() * 5.0f, () -> {
												Vector3d spawnpos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0, 8.0);
												RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnpos.field_72450_a, spawnpos.field_72448_b, spawnpos.field_72449_c));
												riseSpawn.setSpeed(0.1523);
												MobEntity mob = (MobEntity) riseSpawn.getEntity();
												// Tagging happens before
												// Scheduler.schedule(riseSpawn), so the mob is
												// prepared before its rise begins.
												MissionHelper.prepareAndTagTrashMob(mob);
												Scheduler.schedule(riseSpawn);
											});
										}
									}
								})
				);

		return mission;
	}
}
