/*
 * Defines one light mission in the spider caves. A player who passes the shared spider-cave
 * requirement gets a LightMission with a single "ambush" stage, built around the region near
 * SPAWN_CENTER. That stage's callback calls spawnWave on the static spawner. The spawner makes
 * field_200748_an and field_200794_h mobs rise downward out of the small SPAWN_REGION, one after
 * another.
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

public class FA_SpiderCaves_Trash2 extends LightMissionBuilder {
    public String getName() {
        // getMission passes this same string to LightMission, so changing it renames the mission
        // as well.
        return "spidercaves_trash2";
    }
    /**
     * -127.5f and 113.5f are exact halves in float, so widening them to double for Vector3d loses
     * nothing.
     */
    public static final Vector3d SPAWN_CENTER = new Vector3d(-127.5f, 113.5f, 1515);
    /**
     * Built on the same center as TRIGGER_REGION, and differs from it only in the third argument:
     * 1 here, 16 there.
     */
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

    /**
     * This one static instance serves every mission this builder creates. Each count comes from
     * MissionHelper.DiffMult with ServerHelper.overworld: base 3 for field_200748_an and base 1
     * for field_200794_h.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(EntityType.field_200748_an, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 3)))
            .addMob(EntityType.field_200794_h, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 1)))
            .addSpawnRegion(SPAWN_REGION)
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setRiseSpawnDirection(Direction.DOWN)
            .setConsecutiveSpawnDelayT(1)
            .addEntityPatch("trash_mob");

    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
    }

    public LightMission getMission(ServerPlayerEntity player) {
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion, (Stage stage) -> spawner.spawnWave())
        );
    }
}
