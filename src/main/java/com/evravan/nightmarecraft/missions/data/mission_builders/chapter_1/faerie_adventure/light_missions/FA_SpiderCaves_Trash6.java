/*
 * Describes the sixth spider-cave light mission. Players passing the shared spider-cave
 * requirement get a one-stage "ambush" LightMission centered on SPAWN_CENTER. The stage triggers
 * one wave from a static spawner. That spawner combines a MobInfo built from two entity types with
 * a separately counted group of field_200748_an, all rising downward out of SPAWN_REGION.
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

public class FA_SpiderCaves_Trash6 extends LightMissionBuilder {
    public String getName() {
        return "spidercaves_trash6";
    }
    private static final Vector3d SPAWN_CENTER = new Vector3d(-135.5f, 80.5f, 1529);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
    /**
     * Uses the same third argument of 16 as every sibling trigger region, so the trigger area
     * varies between missions only by its center.
     */
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

    /**
     * Adds entries in this order: first a MobInfo from field_200748_an and field_200725_aD with no
     * count set here, then field_200748_an with DiffMult base 4. With delay argument 1, they spawn
     * one after another.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(new MobInfo(EntityType.field_200748_an, EntityType.field_200725_aD))
            .addMob(EntityType.field_200748_an, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 4)))
            .addSpawnRegion(SPAWN_REGION)
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setRiseSpawnDirection(Direction.DOWN)
            .setConsecutiveSpawnDelayT(1)
            .addEntityPatch("trash_mob");

    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        // Delegates to the boss mission's shared gate, so this mission starts under exactly the
        // same condition as the other trash missions.
        return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
    }

    public LightMission getMission(ServerPlayerEntity player) {
        // Each call returns a new LightMission bound to this player, while the spawner it triggers
        // stays the shared static one.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion, (Stage stage) -> spawner.spawnWave())
        );
    }
}
