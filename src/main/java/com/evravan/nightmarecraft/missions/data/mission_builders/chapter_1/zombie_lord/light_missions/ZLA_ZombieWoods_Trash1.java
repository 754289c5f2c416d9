/*
 * Registers the mission named "trash_1": a single-stage ambush near a fixed overworld point. A
 * static breedery from ZLA_CreeperWoods_Trash1.getZLABreedery() holds three mob entries. Their
 * counts are DiffMult applied to Helpers.getRandomInt offsets of 4, 2 and 2. They spawn with RISE
 * in a size-3 region. The mission is offered only when the player has the goat path map and
 * overworld.func_72935_r() is true. getMission then wraps one spawnWave call in an "ambush" stage
 * tied to that player.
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

public class ZLA_ZombieWoods_Trash1 extends LightMissionBuilder {

	/**
	 * Given as doubles here, while the sibling builders pass integer literals; Vector3d takes
	 * doubles either way.
	 */
	private static final Vector3d spawnCenter = new Vector3d(1296.0, 94.0, 452.0);
	/**
	 * Read once, at class load, from ServerHelper.overworld; the spawner's configurators and
	 * checkRequirements both use this copy.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( EntityType.field_200725_aD, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 4 )+4 ) ) )
			.addMob( EntityType.field_200727_aF, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 1 )+2 ) ) )
			.addMob( ModEntityTypes.WEREWOLF.get(), x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, Helpers.getRandomInt( 1 )+2 ) ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT( 3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "trash_1";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 ) );
	}

	@Override
	public boolean checkRequirements( ServerPlayerEntity player)
	{
		// Both conditions must hold. The map check runs first, and && skips the world call when it
		// fails, so a player holding the map can still be refused when func_72935_r() is false.
		return MissionHelper.goatPathMapObtained( player ) && overworld.func_72935_r();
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
					// Spawns one wave and sends each mob, with the player from getMission, through
					// ZLAMobPrepare.
					spawner.spawnWave( (mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
				} ) );
	}

}
