/*
 * Defines a repeatable light mission for a radius-50 area around MISSION_MIDDLE. When its single
 * stage runs, each counted mob gets its own delayed task that builds a RiseSpawnSchedule, tags the
 * mob as trash, arms two of the types and hands the schedule to the Scheduler. Counts come from
 * MissionHelper.DiffMult applied once at construction to base values, and MOB_COUNT and MOB_TYPES
 * line up by index. Entry is gated like the other dungeon-entrance missions, and getCooldownT
 * supplies a cooldown.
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
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DungeonEntrance_Trash1 extends LightMissionBuilder {
	private static final Vector3d MISSION_MIDDLE = new Vector3d(2234D, 98D, -1027D);
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 50D);
	/**
	 * Declared before MOB_COUNT because the DiffMult calls in that array read it during instance
	 * initialization.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	/**
	 * Base counts 3, 3, 5, 2, 3 for the five MOB_TYPES entries, each passed with the world to
	 * DiffMult once, when the builder is created.
	 */
	private final int[] MOB_COUNT = new int[] {
			MissionHelper.DiffMult(overworld, 3), //?? WEREWOLF
			MissionHelper.DiffMult(overworld, 3),
			MissionHelper.DiffMult(overworld, 5),
			MissionHelper.DiffMult(overworld, 2),
			MissionHelper.DiffMult(overworld, 3)
	};

	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		// EntityType.field_200741_ag appears twice, at indices 2 and 3, so it gets two separate
		// counts; only index 3 is armed in the stage action.
		add(ModEntityTypes.WEREWOLF.get()); add(EntityType.field_200797_k); add(EntityType.field_200741_ag); add(EntityType.field_200741_ag); add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
	}};

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public String getName() {return "ska_dungeonentrance_trash1";}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public long getCooldownT() {
		// 10*60*60 evaluates to 36000.
		return 10*60*60;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage(getName(), MISSION_AREA, (stage) -> {
			for (int mobtype = 0; mobtype < MOB_TYPES.size(); ++mobtype) {
				// Effectively final copy, needed because the scheduled lambda below captures it
				// while the loop variable keeps changing.
				int curmobtype = mobtype;
				for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; ++mobcount) {
					// Each mob gets its own task delayed by a random float in [0, 5), so spawns
					// are staggered. Each task also picks its own position offset from
					// MISSION_MIDDLE with arguments 0 and 8.
					Scheduler.schedule((float)Math.random() * 5f, () -> {
						Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(MISSION_MIDDLE, 0, 8D);
						RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(MOB_TYPES.get(curmobtype), overworld,
								new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
						riseSpawn.setSpeed(0.1523D);
						// The entity is taken from the schedule before the schedule is submitted
						// at the end of this task, so tagging and arming apply before it runs.
						MobEntity mob = (MobEntity) riseSpawn.getEntity();
						MissionHelper.prepareAndTagTrashMob(mob);
						// Index 3, the second EntityType.field_200741_ag entry, gets
						// Items.field_151031_f with Items.field_190931_a as the second item. Index
						// 4, DOG_SKELETON_ENTITY, gets Items.field_151040_l with
						// Items.field_190931_a.
						if (curmobtype == 3) {
							MissionHelper.armMobHands(mob, Items.field_151031_f, Items.field_190931_a);
						} if (curmobtype == 4) {
							MissionHelper.armMobHands(mob, Items.field_151040_l, Items.field_190931_a);
						}
						Scheduler.schedule(riseSpawn);
					});
				}
			}
		}));
	}
}
