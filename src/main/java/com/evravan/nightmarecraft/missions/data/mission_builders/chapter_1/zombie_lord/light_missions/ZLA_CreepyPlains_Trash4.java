/*
 * Defines a light mission whose single ambush stage spawns one wave from a static MobBreedery
 * configured with three mob types around a fixed overworld point. Each type's count is scaled by
 * MissionHelper.DiffMult. The breedery starts from ZLA_CreeperWoods_Trash1.getZLABreedery(),
 * spawns inside a radius-3 region with the RISE spawn type, and hands each mob to
 * ZLA_CreeperWoods_Trash1.ZLAMobPrepare with the triggering player. Players must pass
 * goatPathMapObtained to get the mission, and the builder reports a cooldown of 3600.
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

public class ZLA_CreepyPlains_Trash4 extends LightMissionBuilder
{
    /**
     * This point centres the radius-16 trigger region, the radius-16 ambush region and the
     * radius-3 spawn region.
     */
    private static final Vector3d spawnCenter = new Vector3d( 2373, 75.0, -10.0 );
    /**
     * It has to be static because the static spawner's count lambdas reference it. Static fields
     * initialize in textual order, so it is assigned before spawner's initializer runs.
     */
    final static ServerWorld overworld = ServerHelper.overworld;

    /**
     * Each addMob lambda calls setSpawnCount with DiffMult applied to a base count: 10 for the
     * first type and 1 each for GIANT_SPIDER and GARBAGE. The difficulty is read whenever the
     * breedery invokes these lambdas.
     */
    public static final MobBreedery spawner =
            ZLA_CreeperWoods_Trash1.getZLABreedery()
                    .addMob( EntityType.field_200797_k, info -> info.setSpawnCount( MissionHelper.DiffMult( ZLA_CreepyPlains_Trash4.overworld, 10 )))
                    .addMob( ModEntityTypes.GIANT_SPIDER.get(), info -> info.setSpawnCount( MissionHelper.DiffMult( ZLA_CreepyPlains_Trash4.overworld, 1 ) )  )
                    .addMob( ModEntityTypes.GARBAGE.get(), info -> info.setSpawnCount( MissionHelper.DiffMult( ZLA_CreepyPlains_Trash4.overworld, 1 ) ) )
                    .addSpawnRegion( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 3 ) )
                    .setSpawnType( MobBreedery.SPAWN_TYPE.RISE )
                    .setConsecutiveSpawnDelayT( 3 )
                    .addEntityPatch( "trash_mob" );

    @Override
    public String getName() { return "zombieplains_trash4"; }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // Returns a new singleton region on each call, matching the ambushRegion built in
        // getMission.
        return Collections.singleton( new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16.0D ) );
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // This requirement matches the other creepy plains builders: the player must have the goat
        // path map.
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
                    put(EntityType.field_200725_aD, MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt(4) + 4 ));
                    put(EntityType.field_200727_aF, MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt(1) + 2 ));
                    put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult( overworld, overworld.field_73012_v.nextInt(1) + 2 ));
                }};

        Region3d ambushRegion = new Region3d( Helpers.OVERWORLD_DIM, spawnCenter, 16.0D );

        // Build mission
        return  new LightMission( getName(), player,
                new Stage( "ambush", ambushRegion,
                        stage -> spawner.spawnWave( mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare( mob, player ) )
                )
        );
    }
}
