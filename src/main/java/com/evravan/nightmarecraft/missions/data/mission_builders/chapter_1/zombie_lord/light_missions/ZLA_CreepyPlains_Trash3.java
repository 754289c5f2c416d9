/*
 * Defines a light mission that fires an ambush stage around a fixed overworld point, offered
 * through a radius-16 trigger region to players who pass MissionHelper.goatPathMapObtained. The
 * stage fires several waves from one static MobBreedery, built at class load from
 * ZLA_CreeperWoods_Trash1.getZLABreedery(), which spawns inside a radius-3 region around the same
 * point using the RISE spawn type. Each spawned mob is passed to
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare together with the triggering player. Between runs the
 * builder reports a cooldown of 3600.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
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
import java.util.HashMap;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_CreepyPlains_Trash3 extends LightMissionBuilder {

    /**
     * The trigger region, the stage's ambush region and the breedery's radius-3 spawn region are
     * all centred here, so changing it moves all three together.
     */
    private static final Vector3d spawnCenter = new Vector3d( 2440, 76.0, 63.0 );
    /**
     * Read from ServerHelper.overworld once, when the builder instance is constructed; the wave
     * count in getMission scales against this captured reference.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    /**
     * Static, so every mission this builder produces spawns through the same breedery; the chain
     * runs once during class initialization, after spawnCenter above it has been assigned.
     */
    public static final MobBreedery spawner =
            ZLA_CreeperWoods_Trash1.getZLABreedery()
                    .addMob( new MobInfo(EntityType.field_200748_an, EntityType.field_200725_aD) )
                    .addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
                    .setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
                    .setConsecutiveSpawnDelayT( 3 )
                    .addEntityPatch("trash_mob");

    @Override
    public String getName() { return "creepyplains_trash3"; }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // Builds a new region on every call, with the same centre and radius as ambushRegion in
        // getMission.
        return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16.0D ) );
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // A player passes the requirement check only when goatPathMapObtained holds for them.
        return MissionHelper.goatPathMapObtained( player );
    }
    @Override
    public long getCooldownT()
    { return 3600L; }

    @Override
    public LightMission getMission(ServerPlayerEntity player)
    {
        // Data
        HashMap<EntityType<? extends MobEntity>, Integer> entityToWeightMap =
                new HashMap<EntityType<? extends MobEntity>, Integer>()
                {{
                    put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld,  overworld.field_73012_v.nextInt(4) + 4));
                    put(EntityType.field_200727_aF, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 2));
                    put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 2));
                }};

        Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16.0D );

        // Build mission
        return new LightMission( getName(), player,
                new Stage( "ambush", ambushRegion,
                        stage ->
                        {
                            // Computed each time the stage callback runs, scaling a base of 10 by
                            // the current overworld difficulty through DiffMult.
                            final int totalWaves = MissionHelper.DiffMult( overworld, 10 );

                            // The loop counts down from totalWaves and stops at 1, so it makes
                            // totalWaves - 1 spawnWave calls: a scaled value of 10 gives 9 waves,
                            // and a value of 1 or less gives none.
                            for ( int i = totalWaves; i > 1; i-- )
                                spawner.spawnWave(
                                    mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) );
                        }
                )
        );
    }
}
