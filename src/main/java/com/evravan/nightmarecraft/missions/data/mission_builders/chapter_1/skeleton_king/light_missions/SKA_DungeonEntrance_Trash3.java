/*
 * Builds a one-stage light mission that raises trash mobs around a fixed point once a player with
 * the OBTAIN_OASIS_MAP advancement enters MISSION_AREA while the skeleton_king group mission is
 * unfinished. getMission wraps a single Stage whose action walks MOB_TYPES and MOB_COUNT by shared
 * index. For each mob it queues a delayed task that builds a RiseSpawnSchedule at a random nearby
 * spot, tags the mob and then hands the rise to the Scheduler. Mob counts are scaled through
 * MissionHelper.DiffMult once, when the builder is constructed.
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

public class SKA_DungeonEntrance_Trash3 extends LightMissionBuilder {

	private static final Vector3d MISSION_MIDDLE = new Vector3d(2268, 95, -877);
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50);

	/**
	 * Instance fields initialise in textual order, so this must stay above MOB_COUNT; if moved
	 * below, DiffMult would receive a null world.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	/**
	 * Indexed in step with MOB_TYPES, so both must keep the same length and order. Here there are
	 * five entries each, with base counts 5+3+5+5+5 = 23 before DiffMult scaling. The values are
	 * fixed when the builder is constructed, not each time a mission starts.
	 */
	private final int[] MOB_COUNT = new int[] {
			MissionHelper.DiffMult(overworld, 5),
			MissionHelper.DiffMult(overworld, 3),
			MissionHelper.DiffMult(overworld, 5),
			MissionHelper.DiffMult(overworld, 5),
			MissionHelper.DiffMult(overworld, 5)
	};

	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		add(ModEntityTypes.WEREWOLF.get());
		add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
		add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
		add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
		add(EntityType.field_200741_ag);
	}};

	private final double MAX_AGGRO_RANGE = 15.0;

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public String getName() {
		return "ska_dungeonentrance_trash3";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Both conditions must hold, so the mission stops triggering once the skeleton_king group
		// mission is finished.
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public long getCooldownT() {
		return 36000L;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission =
				new LightMission(getName(), player,
						new Stage(getName(),
								MISSION_AREA,
								stage -> {
									// Outer loop over types and inner loop over counts queue one
									// task per mob, 23 tasks before scaling, all within the same
									// stage action.
									for (int mobtype = 0; mobtype < MOB_TYPES.size(); mobtype++) {
										// The lambda below can only capture an effectively final
										// variable, and mobtype keeps changing, so the index is
										// copied here.
										final int curmobtype = mobtype;
										for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; mobcount++) {
											// Each mob gets its own random delay below 5.0, so
											// spawns are staggered rather than simultaneous.
											Scheduler.schedule((float)Math.random() * 5.0f, () -> {
												// Spawn points fall between 0 and 8 from
												// MISSION_MIDDLE, well inside the size-50 trigger
												// area.
												Vector3d spawnpos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0.0, 8.0);
												RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld, new PosAndRotation(spawnpos.field_72450_a, spawnpos.field_72448_b, spawnpos.field_72449_c));
												riseSpawn.setSpeed(0.1523);
												// The entity is taken from the schedule and prepared
												// before the rise is scheduled, so it is already
												// tagged as trash when it appears.
												MobEntity mob = (MobEntity) riseSpawn.getEntity();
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
