/*
 * Registers the mission named "trash_2", the largest of these ambush breedery setups. Its static
 * breedery, from ZLA_CreeperWoods_Trash1.getZLABreedery(), holds five mob entries. Each count is
 * DiffMult of a Helpers.getRandomInt offset of 4, 2, 2, 4 or 1. Offering the mission needs both
 * the goat path map and overworld.func_72935_r(). A player entering the size-16 trigger gets a
 * LightMission whose "ambush" stage makes one spawnWave call, with mobs prepared through
 * ZLAMobPrepare for that player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombieWoods_Trash2 extends LightMissionBuilder {

	/**
	 * Declared ahead of spawner so the static initializer can build the size-3 spawn region from
	 * it.
	 */
	private static final Vector3d spawnCenter = new Vector3d( 1563, 83, 840 );
	/**
	 * Read once, when the class initializes, and reused by checkRequirements and by the DiffMult
	 * calls in the configurators.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( EntityType.field_200725_aD, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 7 )+4 ) ) )
			.addMob( EntityType.field_200727_aF, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 2 )+2 ) ) )
			.addMob( ModEntityTypes.WEREWOLF.get(), x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 1 )+2 ) ) )
			.addMob( EntityType.field_200741_ag, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 7 )+4 ) ) )
			.addMob( EntityType.field_200763_C, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 1 )+1 ) ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT(3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "trash_2";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 ) );
	}

	@Override
	public boolean checkRequirements( ServerPlayerEntity player )
	{
		// Evaluated left to right with short-circuit &&, so func_72935_r() is only queried once
		// the player has the goat path map.
		return MissionHelper.goatPathMapObtained( player ) && overworld.func_72935_r();
	}

	@Override
	public long getCooldownT() { return 3600; }

	@Override
	public LightMission getMission( ServerPlayerEntity player )
	{
		Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 );

		return new LightMission( getName(), player, new Stage( "ambush", ambushRegion,
				(stage) -> {
					// One wave covering all five configured entries, each mob sent with the
					// captured player through ZLAMobPrepare.
					spawner.spawnWave( (mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
				} ) );
	}

}
