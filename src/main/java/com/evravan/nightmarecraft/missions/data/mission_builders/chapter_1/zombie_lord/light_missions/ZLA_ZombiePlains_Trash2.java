/*
 * Builds an ambush mission whose breedery has a single MobInfo entry built from two entity types.
 * Unlike the other builders, its stage callback calls spawnWave repeatedly. The number of calls
 * comes from MissionHelper.DiffMult applied to 20 and is counted down through nested loops.
 * Trigger and ambush regions are both size 16 around spawnCenter, spawning happens in a size-3
 * region, and every spawned mob goes to ZLA_CreeperWoods_Trash1.ZLAMobPrepare with the mission's
 * player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombiePlains_Trash2 extends LightMissionBuilder {

	private static final Vector3d spawnCenter = new Vector3d(1747, 82, 762 );
	/**
	 * An instance field, not static: it is read when the builder object is constructed, and the
	 * stage lambda reaches it through that instance.
	 */
	final ServerWorld overworld = ServerHelper.overworld;

	// Create the mob breedery
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob( new MobInfo( EntityType.field_200795_i, EntityType.field_200725_aD ) )
			.addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
			.setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
			.setConsecutiveSpawnDelayT(3 )
			.addEntityPatch( "trash_mob" );

	@Override
	public String getName()
	{
		return "zombieplains_trash2";
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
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
		Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16 );

		return new LightMission( getName(), player, new Stage( "ambush", ambushRegion,
				(stage) -> {
					// Recomputed each time the stage callback runs, so a difficulty change between
					// missions changes the wave count.
					int PigZombCount = MissionHelper.DiffMult( overworld, 20 );

					// Trace: if PigZombCount is 20, i runs from 20 down to 2, giving 19 passes.
					// The inner loop counts j from 40 to 1, and only j equal to 1 satisfies j < 2,
					// so each pass calls spawnWave once, for 19 calls in total. A count of 1 or
					// less makes no call.
					for ( int i = PigZombCount; i > 1; i-- )
					{
						for ( int j = 40; j > 0; j-- )
						{
							if ( j < 2 )
							{
								spawner.spawnWave((mob) -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob, player));
							}
						}
					}
				} ) );
	}

}
