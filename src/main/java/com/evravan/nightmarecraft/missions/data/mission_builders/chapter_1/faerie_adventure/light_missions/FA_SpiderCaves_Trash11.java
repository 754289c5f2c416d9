/*
 * Sets up a spider-cave ambush with four mob entries. A shared static MobBreedery spawns a wave
 * when an eligible player comes within 16 blocks of SPAWN_CENTER. Mobs rise with direction DOWN
 * inside a radius-1 region at that centre, 1 tick apart, each patched as "trash_mob". Eligibility
 * is delegated to spiderCavesReq.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_Trash11 extends LightMissionBuilder {

	@Override
	public String getName() {
		return "spidercaves_trash11";
	}

	private final static Vector3d SPAWN_CENTER = new Vector3d(-127.75, 95, 1538);
	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(TRIGGER_REGION);
	}

	/**
	 * The first two entries set their counts from bases 5 and 3 through DiffMult with the
	 * overworld. The last two are separate entries built from the same pair of entity types, so
	 * that pair is listed twice.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(EntityType.field_200748_an, (s) -> s.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 5)))
			.addMob(EntityType.field_200794_h, (s) -> s.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 3)))
			.addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200725_aD))
			.addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200725_aD))
			.addSpawnRegion(SPAWN_REGION)
			.setSpawnType(MobBreedery.SPAWN_TYPE.RISE).setRiseSpawnDirection(Direction.DOWN).setConsecutiveSpawnDelayT(1)
			.addEntityPatch("trash_mob");

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Eligibility is the shared spider-cave requirement.
		return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// Ambush region, larger than the spawn region
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
		// The stage region repeats TRIGGER_REGION: the same centre and radius 16. Entering it
		// calls spawnWave once.
		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, (s) -> spawner.spawnWave()));
	}
}
