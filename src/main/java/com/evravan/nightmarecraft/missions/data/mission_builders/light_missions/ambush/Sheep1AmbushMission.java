/*
 * Sets up an overworld spawn mission on a radius-30 trigger region with a 72000L cooldown:
 * getMission builds a one-stage LightMission whose first callback always spawns between two and
 * nine entities of type EntityType.field_200737_ac around spawnCenter. Unlike the mermaid
 * ambushes, there is no chance roll.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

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

public class Sheep1AmbushMission extends LightMissionBuilder {

    private static final Vector3d spawnCenter = new Vector3d(437, 74, 1750);

    /**
     * Taken from ServerHelper.overworld when the builder is constructed; getMission uses it for
     * both the random count and the world the entities appear in.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    public Sheep1AmbushMission() {

    }

    @Override
    public String getName() {
        return "sheep_1";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30.0D));
    }

    @Override
    public long getCooldownT() {
        return 72000L;
    }

    @Override 
    public LightMission getMission(ServerPlayerEntity player) {
        // nextInt(8) gives 0 to 7, so the count runs from 2 to 9, drawn once when the mission is
        // built.
        int sheep_count = overworld.field_73012_v.nextInt(8) + 2;

        // Matches the trigger region's dimension, center and radius 30, so the stage covers the
        // area that starts the mission.
        Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 30.0D);
        return new LightMission(getName(), player,
                new Stage("spawn", ambushRegion,
                        stage -> {
                            LightMission mission = (LightMission) stage.getMission();
                            for (int i = 0; i < sheep_count; i++) {
                                // Bounds 0 and 7 give this group a wider scatter than the mermaid
                                // ambushes' bounds of 0 and 3.
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 7);

                                MissionHelper.createMobEntity(EntityType.field_200737_ac, overworld,
                                        spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
                            }

                        },
                        stage -> {})
        );
    }

}
