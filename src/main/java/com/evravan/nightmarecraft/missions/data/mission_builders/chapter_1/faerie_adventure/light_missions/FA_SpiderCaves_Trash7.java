/*
 * Builds the seventh spider-cave light mission. It is gated by the shared spider-cave requirement
 * and triggered around a center almost identical to the fifth mission's. Its single "ambush" stage
 * has the static spawner release field_200794_h mobs rising downward out of SPAWN_REGION. It is
 * the only builder here that passes 4 rather than 1 to setConsecutiveSpawnDelayT.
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

public class FA_SpiderCaves_Trash7 extends LightMissionBuilder {
    public String getName() {
        return "spidercaves_trash7";
    }
    /**
     * Differs from the fifth mission's center by 0.5 on y and 0.25 on z, so both builders place
     * their regions around nearly the same point.
     */
    private static final Vector3d SPAWN_CENTER = new Vector3d(-154f, 62.5f, 1496);
    public static final Region3d SPAWN_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 1);
    public static final Region3d TRIGGER_REGION = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);

    /**
     * field_200794_h is the only type, with DiffMult base 3. The argument 4 to
     * setConsecutiveSpawnDelayT is four times the value every other spawner here uses.
     */
    public static final MobBreedery spawner = new MobBreedery()
            .addMob(EntityType.field_200794_h, (MobInfo info) -> info.setSpawnCount(MissionHelper.DiffMult(ServerHelper.overworld, 3)))
            .addSpawnRegion(SPAWN_REGION)
            .setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
            .setRiseSpawnDirection(Direction.DOWN)
            .setConsecutiveSpawnDelayT(4)
            .addEntityPatch("trash_mob");

    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_REGION);
    }

    public boolean checkRequirements(ServerPlayerEntity player) {
        return FA_SpiderCaves_Spider_BossMission.spiderCavesReq(player);
    }

    public LightMission getMission(ServerPlayerEntity player) {
        // Builds the stage region with the same arguments as TRIGGER_REGION rather than reusing
        // that constant.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, SPAWN_CENTER, 16);
        return new LightMission(this.getName(), player,
                new Stage("ambush",ambushRegion, (Stage stage) -> spawner.spawnWave())
        );
    }
}
