/*
 * Defines a repeatable light mission for a radius-50 area around MISSION_MIDDLE that raises
 * skeleton trash mobs, including a captain. When the stage runs, every counted mob is spawned by
 * its own randomly delayed task, which builds a RiseSpawnSchedule, tags the mob and submits the
 * schedule. Counts are base values passed through MissionHelper.DiffMult once per builder and
 * matched to MOB_TYPES by index. Requirements mirror the other dungeon-entrance missions, with a
 * cooldown from getCooldownT.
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

public class SKA_DungeonEntrance_Trash2 extends LightMissionBuilder {
	private static final Vector3d MISSION_MIDDLE = new Vector3d(2248D, 97D, -938D);
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50D);
	/**
	 * Has to precede MOB_COUNT, since DiffMult reads it while that array is initialized.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	/**
	 * Base counts 3, 3 and 1 for DOG_SKELETON_ENTITY, SMALL_PIRATE_SKELETON and
	 * CAPTAIN_PIRATE_SKELETON, in the same order as MOB_TYPES.
	 */
	private final int[] MOB_COUNT = new int[] {
			MissionHelper.DiffMult(overworld, 3),
			MissionHelper.DiffMult(overworld, 3),
			MissionHelper.DiffMult(overworld, 1), //? CAPTAIN
	};

	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		add(ModEntityTypes.DOG_SKELETON_ENTITY.get()); add(ModEntityTypes.SMALL_PIRATE_SKELETON.get()); add(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get());
	}};

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public String getName() {
		return "ska_dungeonentrance_trash2";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public long getCooldownT() {
		// 10*60*60, that is 36000, the same value as the first trash mission.
		return 10*60*60;
	}

	private final double MAX_AGGRO_RANGE = 15D;
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, (stage) -> {
			for (int mobtype = 0; mobtype < MOB_TYPES.size(); ++mobtype) {
				// Copied so the delayed lambda captures a fixed index instead of the changing loop
				// variable.
				int curmobtype = mobtype;
				for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; ++mobcount) {
					// A random delay in [0, 5) per mob staggers the spawns. Each mob's position is
					// chosen inside its task, offset from MISSION_MIDDLE with arguments 0 and 8.
					Scheduler.schedule((float)Math.random() * 5f, () -> {
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 8D);
						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld,
								new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
						riseSpawn.setSpeed(0.1523D);
						// Fetched from the schedule before it is submitted, so the mob is tagged
						// before Scheduler.schedule(riseSpawn) runs.
						MobEntity mob = (MobEntity) riseSpawn.getEntity();
						// Unlike the first trash mission, this one arms no type after tagging.
						MissionHelper.prepareAndTagTrashMob(mob);
						Scheduler.schedule(riseSpawn);
					});
				}
			}
		}));
	}
}
