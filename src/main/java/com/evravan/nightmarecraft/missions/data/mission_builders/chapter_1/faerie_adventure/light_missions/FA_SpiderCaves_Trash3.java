/*
 * Builds the third spider-cave light mission. It uses the same pattern as its siblings: a name, a
 * trigger region around SPAWN_CENTER, and the shared boss-mission requirement. getMission returns
 * a one-stage "ambush" LightMission whose callback spawns a wave from the static MobBreedery. The
 * mobs rise downward out of SPAWN_REGION.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_Trash3 extends LightMissionBuilder {
    public String getName() {
        return "spidercaves_trash3";
    }
    /**
     * -145.75f and 97.25f are quarter values, so they are exact in float and unchanged after
     * widening to double.
     */
    private static final Vector3d SPAWN_CENTER = new Vector3d(-145.75f, 97.25f, 1510);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

    /**
     * Uses the same two entity types as the second trash mission, with DiffMult bases 2 and 3
     * instead of 3 and 1, so field_200794_h outnumbers field_200748_an here.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(EntityType.field_200748_an, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 2)))
            .addMob(EntityType.field_200794_h, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 3)))
            .addSpawnRegion(SPAWN_REGION)
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setRiseSpawnDirection(Direction.DOWN)
            .setConsecutiveSpawnDelayT(1)
            .addEntityPatch("trash_mob");

    /**
     * Collections.singleton returns an immutable one-element set, so callers cannot add or remove
     * trigger regions through it.
     */
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        // Every trash mission delegates to the same boss-mission check, so changing spiderCavesReq
        // changes who can start all of them.
        return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
    }

    public LightMission getMission(ServerPlayerEntity player) {
        // Each call creates a new Region3d with the same arguments as TRIGGER_REGION, so the stage
        // region and trigger region cover the same area.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion, (Stage stage) -> spawner.spawnWave())
        );
    }
}
