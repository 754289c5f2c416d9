/*
 * Builds a one-stage light mission that spawns a random group of mobs of one vanilla type around a
 * fixed overworld point when a player enters the 30-block region around it. getName,
 * getTriggerRegions and getCooldownT control when the mission may start, and getMission builds a
 * new LightMission each time it is called.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Spawns_Sheep1AmbushMission extends LightMissionBuilder {
    private static final Vector3d spawnCenter = new Vector3d(437, 74, 1750);
    /**
     * This is read when the builder is constructed, so ServerHelper.overworld must already hold
     * the server world by then.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    public String getName() {
        return "sheep_1";
    }

    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30));
    }

    @Override
    public long getCooldownT() {
        // 3 × 24000 = 72000.
        return 24000 * 3;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // The count is drawn once per getMission call. nextInt(8) returns 0 to 7, so each mission
        // spawns between 2 and 9 mobs and keeps that count for its whole run.
        int sheep_count = overworld.field_73012_v.nextInt(8) + 2;
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30);
        return new LightMission(getName(), player, new Stage("spawn", ambushRegion, stage -> {
            LightMission mission = (LightMission) stage.getMission();
            for (int i = 0; i < sheep_count; i++) {
                // Each mob gets its own random position around spawnCenter, bounded by the
                // arguments 0 and 7.
                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);
                MissionHelper.createMobEntity(EntityType.field_200737_ac, overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
            }
        }, stage -> {
        }));
    }
}
