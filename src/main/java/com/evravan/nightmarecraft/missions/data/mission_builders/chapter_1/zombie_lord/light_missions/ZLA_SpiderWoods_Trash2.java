/*
 * Defines a light mission at a fixed overworld point. When a player who meets the requirement
 * enters the trigger area, it runs a single "ambush" stage that spawns one wave from a breedery.
 * The static spawner is configured once, at class initialization, from
 * ZLA_CreeperWoods_Trash1.getZLABreedery(). It has one mob entry whose count is
 * MissionHelper.DiffMult applied to 30, and it spawns with the RISE type in a size-3 region around
 * spawnCenter. getMission builds a fresh LightMission for each player, and every spawned mob is
 * handed, with that player, to ZLA_CreeperWoods_Trash1.ZLAMobPrepare.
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
import java.util.HashMap;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_SpiderWoods_Trash2 extends LightMissionBuilder {

	/**
	 * Declared before spawner because Java runs static initializers in textual order, so the
	 * spawner's region needs this center to be set already.
	 */
	private static final Vector3d spawnCenter = new Vector3d(1627, 77, -127 );
	/**
	 * Copied from ServerHelper.overworld once, when this class initializes; later changes to that
	 * field are not seen here.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( EntityType.field_200725_aD, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, 30 ) ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT(3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "spiderwoods_trash2";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// Uses size 16 around the same center that the spawn region uses with size 3, and matches
		// the ambush region built in getMission.
		return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 ) );
	}

	@Override
	public boolean checkRequirements( ServerPlayerEntity player )
	{
		// The only gate is MissionHelper.goatPathMapObtained; no world condition is checked here.
		return MissionHelper.goatPathMapObtained( player );
	}

	@Override
	public long getCooldownT() { return 3600; }

	@Override
	public LightMission getMission( ServerPlayerEntity player )
	{
		HashMap<EntityType<? extends MobEntity>, Integer> trashTypes = new HashMap<EntityType<? extends MobEntity>, Integer>() {
			{
				put( EntityType.field_200725_aD, MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt( 4 )+4 ) );
				put( EntityType.field_200727_aF, MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt( 1 )+2 ) );
				put( ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt( 1 )+2 ) );
			}
		};

		Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 );

		return new LightMission( getName(), player, new Stage( "ambush", ambushRegion,
				(stage) -> {
					// The prepare callback captures the player given to getMission, so each
					// mission's mobs are prepared against its own player.
					spawner.spawnWave( (mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
				} ) );
	}

}
