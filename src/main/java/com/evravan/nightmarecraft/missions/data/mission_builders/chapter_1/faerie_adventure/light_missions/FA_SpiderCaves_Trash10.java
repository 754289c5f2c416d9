/*
 * Sets up a spider-cave ambush. It spawns one wave from a shared static MobBreedery when an
 * eligible player comes within 16 blocks of SPAWN_CENTER. Spawns rise with direction DOWN within
 * radius 1 of the centre, 1 tick apart, each tagged "trash_mob". Eligibility comes from
 * spiderCavesReq.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_Trash10 extends LightMissionBuilder {

	@Override
	public String getName() {
		return "spidercaves_trash10";
	}

	private final static Vector3d SPAWN_CENTER = new Vector3d(-154.5, 103.5, 1552.25);
	/**
	 * Mobs appear within radius 1 of the centre, while the trigger region one line below uses
	 * radius 16.
	 */
	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(TRIGGER_REGION);
	}

	/**
	 * There is one mob entry, a MobInfo built from two entity types, with no spawn count setter.
	 * It is static, so every player's mission shares it.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200741_ag))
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
		// A new radius-16 region matching TRIGGER_REGION. When it is entered, the stage calls
		// spawnWave once.
		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, (s) -> spawner.spawnWave()));
	}
}
