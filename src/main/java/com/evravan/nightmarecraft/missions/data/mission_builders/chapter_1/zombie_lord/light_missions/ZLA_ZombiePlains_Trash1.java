/*
 * Sets up a one-stage ambush mission near a fixed overworld point. A static breedery, taken from
 * ZLA_CreeperWoods_Trash1.getZLABreedery(), holds two mob entries with DiffMult-scaled counts of 5
 * and 1. It spawns them with RISE in a size-3 region and a consecutive spawn delay of 3. When a
 * qualifying player enters the size-16 trigger area, getMission returns a LightMission whose
 * "ambush" stage fires one spawnWave. Each mob from that wave passes through
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare together with the player.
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

public class ZLA_ZombiePlains_Trash1 extends LightMissionBuilder {

	/**
	 * Must stay above spawner: the static initializer for spawner reads this center while building
	 * its spawn region.
	 */
	private static final Vector3d spawnCenter = new Vector3d(1416, 76, 736 );
	/**
	 * Captured once at class initialization, both for the DiffMult calls in the spawner setup and
	 * for getMission.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( EntityType.field_200748_an, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, 5 ) ) )
			.addMob( ModEntityTypes.GIANT_SPIDER.get(), x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, 1 ) ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT(3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "zombieplains_trash1";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// A new singleton region is built on every call; its center and size 16 match ambushRegion
		// in getMission.
		return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 ) );
	}

	@Override
	public boolean checkRequirements( ServerPlayerEntity player )
	{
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

		// The stage name "ambush" and a region equal to the trigger region are passed into Stage,
		// along with the callback that spawns the wave.
		return new LightMission( getName(), player, new Stage( "ambush", ambushRegion,
				(stage) -> {
					// One spawnWave per stage run, with every mob given the mission's player
					// through ZLAMobPrepare.
					spawner.spawnWave( (mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
				} ) );
	}

}
