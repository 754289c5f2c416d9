/*
 * Sets up a small spider-cave ambush. A shared static MobBreedery spawns a wave when an eligible
 * player reaches within 16 blocks of SPAWN_CENTER. Mobs appear in a radius-1 region at the same
 * centre, rising with direction DOWN and spaced 1 tick apart, and each gets the "trash_mob" patch.
 * Eligibility is delegated to the spider boss mission's spiderCavesReq.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_Trash1 extends LightMissionBuilder {

	@Override
	public String getName() {
		return "spidercaves_trash1";
	}

	/**
	 * The trigger radius is 16 and the spawn radius is 1. Both share SPAWN_CENTER, so players are
	 * caught well before reaching the spawn spot.
	 */
	public static final double TRIGGER_RANGE = 16;
	public static final double SPAWN_RANGE = 1;

   	public static final Vector3d SPAWN_CENTER = new Vector3d(-118.5, 113.5, 1535.2);
	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, SPAWN_RANGE);
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, TRIGGER_RANGE);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(TRIGGER_REGION);
	}

	/**
	 * One static spawner shared by every player's mission. The mob's count is a base of 5 passed
	 * through DiffMult with the overworld.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(EntityType.field_200748_an, (s) -> s.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 5)))
			.addSpawnRegion(SPAWN_REGION)
			.setSpawnType(MobBreedery.SPAWN_TYPE.RISE).setRiseSpawnDirection(Direction.DOWN).setConsecutiveSpawnDelayT(1)
			.addEntityPatch("trash_mob");

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Uses the same requirement check as the other trash ambushes.
		return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// Ambush region, larger than the spawn region
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, TRIGGER_RANGE);
		// Builds a region equal to TRIGGER_REGION. The single stage's only action is one spawnWave
		// call on the shared spawner.
		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, (s) -> spawner.spawnWave()));
	}
}
