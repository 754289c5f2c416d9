/*
 * Defines the "zombiewoods_trash10" ambush mission at a fixed overworld point. It runs the same
 * flow as its sibling builders: a size-16 trigger, a goat path map check, and a single "ambush"
 * stage that calls spawnWave once. The static breedery from
 * ZLA_CreeperWoods_Trash1.getZLABreedery() holds two mob entries, each with a count of DiffMult
 * applied to 6. Mobs rise in a size-3 region with a consecutive spawn delay of 3, and each goes
 * through ZLAMobPrepare with the mission's player.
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

public class ZLA_ZombieWoods_Trash10 extends LightMissionBuilder {

	/**
	 * Shared by the spawn region, the trigger region and the ambush region, so moving it moves all
	 * three together.
	 */
	private static final Vector3d spawnCenter = new Vector3d(1421, 81, 632 );
	/**
	 * Taken from ServerHelper.overworld at class initialization and used by the DiffMult calls
	 * inside the spawner's configurators.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( EntityType.field_200725_aD, x -> x.setSpawnCount( MissionHelper.DiffMult(overworld, 6 ) ) )
			.addMob(EntityType.field_200727_aF, x -> x.setSpawnCount( MissionHelper.DiffMult( overworld, 6 ) ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT(3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "zombiewoods_trash10";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// Size 16 here versus 3 for the spawn region: players trigger the mission from a wider
		// area than the one mobs rise in.
		return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 ) );
	}

	@Override
	public boolean checkRequirements( ServerPlayerEntity player )
	{
		// Only the goat path map is required; there is no world-state condition here.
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
					// The wave spawns from the static spawner, and the callback captures the
					// player passed to getMission.
					spawner.spawnWave( (mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
				} ) );
	}

}
