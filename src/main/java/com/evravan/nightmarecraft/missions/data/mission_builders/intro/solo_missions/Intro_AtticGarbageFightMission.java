/*
 * Spawns a single tagged GarbageEntity at a fixed attic point and finishes the mission once that
 * entity's HP reaches zero or below. checkRequirements allows the mission only after
 * Intro_UnicornMission is finished for the player's UUID. garbageArea is both the only trigger
 * region and the stage region. The stage callback first removes any GarbageEntity near the spot,
 * then spawns and tags a new one, which the stage task's HpCondition finds by the GARBAGE tag.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions;

import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class Intro_AtticGarbageFightMission extends SoloMissionBuilder {
	/**
	 * Spawn position and rotation for the entity; its pos is also the centre of garbageArea.
	 */
	public static final PosAndRotation garbagePos = new PosAndRotation(-93.1602346287023, 108.1771275053589, 1771.9266061260507, 2.5745065f, 27.249935f);

	/**
	 * The tag string links tagEntity to HpCondition, and both must use the same value for the
	 * finish condition to find the spawned entity.
	 */
	public static final String GARBAGE = "garbage";

	public final Region3d garbageArea = new Region3d(Helpers.OVERWORLD_DIM, garbagePos.pos, 10);

	public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
		set.add(garbageArea);
	});

	@Override
	public String getName() {
		return "attic_garbage_fight";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), Intro_UnicornMission.class);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		ServerWorld overworld = ServerHelper.overworld;

		SoloMission mission = new SoloMission(getName(), player);

		return mission.addStage(new Stage("claustraphobia", garbageArea,
						(stage) -> {
							// Searches garbageArea grown by 32 and removes every GarbageEntity
							// found, so only the newly spawned one remains near the spot to be
							// tracked.
							for (GarbageEntity garbage : overworld.func_217357_a(GarbageEntity.class, garbageArea.expand(32.0).getAABB())) {
								garbage.func_70106_y();
							}

							GarbageEntity garbage = MissionHelper.createMobEntity(ModEntityTypes.GARBAGE.get(), overworld, garbagePos.pos);
							garbage.func_110163_bv();
							overworld.func_217376_c(garbage);
							// Tagging happens after the entity is added to the world, under the
							// GARBAGE name the HP condition reads.
							mission.tagEntity(garbage, GARBAGE);
						})
						.addStageTask(
								new StageTask((stageTask) -> {
									// Runs once the HP condition holds, that is, when the tagged
									// entity's HP value is at most 0.
									mission.finishMission();
								}).addCondition(
										new HpCondition(GARBAGE, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true)
								)
						)
		);
	}
}
