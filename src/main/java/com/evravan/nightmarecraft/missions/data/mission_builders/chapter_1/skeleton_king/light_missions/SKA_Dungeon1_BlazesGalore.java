/*
 * Sets up a light mission over a box region given by two corner points, whose single stage
 * releases one wave from a shared MobBreedery. The breedery is configured once, at class
 * initialisation. It holds one entity type with a spawn count of 25, a spawn region built from
 * MISSION_MIDDLE and 15, the RISE spawn type, a consecutive spawn delay of 3 and an entity patch
 * key. Every mission built here calls spawnWave on that one instance.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Dungeon1_BlazesGalore extends LightMissionBuilder {

    private static final Vector3d MISSION_MIDDLE = new Vector3d(2233, 105, -702);
    private static final Vector3d C1 = new Vector3d(2229, 97, -730);
    private static final Vector3d C2 = new Vector3d(2196, 109, -705);
    /**
     * Built from the corners C1 and C2, while the breedery's spawn region below is built from
     * MISSION_MIDDLE and a size of 15.
     */
    private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, C1, C2);

    /**
     * Static, so every instance of this builder and every mission it creates share this single
     * breedery.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(EntityType.field_200792_f, mobInfo -> mobInfo.setSpawnCount(25))
            .addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 15))
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setConsecutiveSpawnDelayT(3)
            .addEntityPatch("entity_patches")
            ;

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(MISSION_AREA);
    }

    @Override
    public String getName() {
        return "SKA_Dungeon1_BlazesGalore";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // && short-circuits, so the group's saved state is read only for players who hold
        // OBTAIN_OASIS_MAP.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The stage callback only calls spawnWave. The wave's makeup, placement and pacing
        // therefore come entirely from the spawner's configuration above.
        return new LightMission(getName(), player,
                new Stage(
                        getName(),
                        MISSION_AREA,
                        (stage) -> spawner.spawnWave()
                )
        );
    }
}
