/*
 * Defines the fifth spider-cave light mission. When the shared requirement passes, getMission
 * returns a LightMission with one "ambush" stage around SPAWN_CENTER. That stage calls spawnWave
 * on a static MobBreedery configured for a rising, downward spawn. This file imports neither
 * MissionHelper nor ServerHelper, because its only mob entry is built directly rather than scaled
 * by DiffMult.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class FA_SpiderCaves_Trash5 extends LightMissionBuilder {
    public String getName() {
        return "spidercaves_trash5";
    }
    /**
     * This center is only 0.5 below and 0.25 short on z of the seventh trash mission's center
     * (-154, 62.5, 1496).
     */
    private static final Vector3d SPAWN_CENTER = new Vector3d(-154f, 62f, 1495.75f);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

    /**
     * The MobInfo is constructed from two entity types and no spawn count is set in this file,
     * unlike the lambda-configured entries in the sibling builders.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200797_k))
            .addSpawnRegion(SPAWN_REGION)
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setRiseSpawnDirection(Direction.DOWN)
            .setConsecutiveSpawnDelayT(1)
            .addEntityPatch("trash_mob");
    public Collection<Region3d> getTriggerRegions() {
        // A new singleton set is made on each call, but it always wraps the same static
        // TRIGGER_REGION.
        return Collections.singleton(TRIGGER_REGION);
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
    }

    public LightMission getMission(ServerPlayerEntity player) {
        // Uses the same arguments as TRIGGER_REGION, so the stage covers the trigger area again as
        // a separate object.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion, (Stage stage) -> spawner.spawnWave())
        );
    }
}
