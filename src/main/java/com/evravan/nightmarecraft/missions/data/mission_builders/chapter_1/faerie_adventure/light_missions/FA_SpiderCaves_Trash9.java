/*
 * Defines a light mission that sets off an ambush in the spider caves: a player inside a 16-block
 * radius around SPAWN_CENTER starts a single "ambush" stage, and that stage makes the shared
 * spawner release its wave. The mission is only offered when the spider caves requirement from
 * FA_SpiderCaves_Spider_BossMission is met.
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

public class FA_SpiderCaves_Trash9 extends LightMissionBuilder
{
	private static final Vector3d SPAWN_CENTER = new Vector3d(-157,94,1576);
	/**
	 * Radius 1 around the centre, so spawned mobs come out almost on one spot.
	 */
	public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM,SPAWN_CENTER,1);
	
	public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM,SPAWN_CENTER,16);
	
	/**
	 * One static spawner shared by every mission this builder creates. Each mob's count is its
	 * base (5 and 1) passed through MissionHelper.DiffMult for the overworld.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(EntityType.field_200748_an,info -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld,5)))
			.addMob(EntityType.field_200794_h,info -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 1)))
			.addSpawnRegion(SPAWN_REGION)
			.setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
			.setRiseSpawnDirection(Direction.DOWN)
			.setConsecutiveSpawnDelayT(1) // Spawn at consecutive times
			.addEntityPatch("trash_mob");

	@Override
	public String getName()
	{
		return "spidercaves_trash9";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {return Collections.singleton(TRIGGER_REGION);}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player)
	{
		// Same centre and radius as TRIGGER_REGION, but built as a new instance on each call.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM,SPAWN_CENTER,16);
		return new LightMission(this.getName(),player, new Stage("ambush",ambushRegion,stage -> spawner.spawnWave()));
	}
}
