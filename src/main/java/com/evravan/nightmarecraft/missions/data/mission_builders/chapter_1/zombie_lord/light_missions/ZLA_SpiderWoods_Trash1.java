/*
 * Defines the "spiderwoods_trash1" light mission, offered only to players for whom
 * MissionHelper.goatPathMapObtained returns true, with a trigger region of size 16 around a fixed
 * overworld point. All spawning goes through one static MobBreedery. It is built once when the
 * class initializes, from ZLA_CreeperWoods_Trash1's base breedery plus three mob entries, a spawn
 * region of size 3, the RISE spawn type, a consecutive spawn delay of 3 and a "trash_mob" entity
 * patch. The single "ambush" stage asks that breedery for a wave and passes each spawned mob,
 * together with the player, to ZLA_CreeperWoods_Trash1.ZLAMobPrepare.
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

public class ZLA_SpiderWoods_Trash1 extends LightMissionBuilder
{
    private static final Vector3d spawnCenter = new Vector3d(1897, 80, -38);
    /**
     * Static, so ServerHelper.overworld is read once when this class initializes. It is declared
     * before spawner, so Java assigns it before the builder chain below runs.
     */
    static final ServerWorld overworld = ServerHelper.overworld;
    /**
     * One instance shared by every mission this builder creates. Each entry's spawn count is
     * MissionHelper.DiffMult applied to 3, 10 and 10 in turn, and mobs come from the size-3 region
     * around spawnCenter.
     */
    public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
        .addMob(ModEntityTypes.WEREWOLF.get(), info -> info.setSpawnCount(MissionHelper.DiffMult(overworld,3)))
        .addMob(EntityType.field_200725_aD, info -> info.setSpawnCount(MissionHelper.DiffMult(overworld,10)))
        .addMob(EntityType.field_200748_an, info -> info.setSpawnCount(MissionHelper.DiffMult(overworld,10)))
        .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3))
        .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
        .setConsecutiveSpawnDelayT(3)
        .addEntityPatch("trash_mob");

    @Override
    public long getCooldownT() {
        return 3600;
    }

    @Override
    public String getName()
    {
        return "spiderwoods_trash1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        // The center and the 16 argument match ambushRegion in getMission, so trigger area and
        // stage area coincide.
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Gates the mission per player: builders pass only when this helper reports the goat path
        // map as obtained.
        return MissionHelper.goatPathMapObtained(player);
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player)
    {
        new HashMap<EntityType<? extends MobEntity>, Integer>() {{
            put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld,overworld.field_73012_v.nextInt( 4) + 4));
            put(EntityType.field_200727_aF, MissionHelper.DiffMult(overworld,overworld.field_73012_v.nextInt( 1) + 2));
            put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld,overworld.field_73012_v.nextInt( 1) + 2));

        }};

        // Built per call with the same arguments as the trigger region.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

        return new LightMission(getName(), player,
                new Stage("ambush",// name, an identifying string.
                        ambushRegion,
                        stage ->
                        {
                            // The lambda captures this mission's player, so every mob in the wave
                            // is prepared against the player the mission was built for.
                            spawner.spawnWave(mob -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(mob,player));
                        }
                )
        );

    }
}
