/*
 * Defines a test solo mission that moves the player into a small box and, after a short delay,
 * places two tagged NPCs there. The stage action teleports first and hands the spawns to the
 * scheduler; the stage's second action is empty.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.unused;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.UUID;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class DialogueTestMission extends SoloMissionBuilder {

    @Override
    public String getName() {
        return "dialogue_test";
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // A 10 by 6 by 10 box; both the stage spawn position and the NPC spawn point lie inside
        // it.
        Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2349, 164, -1261), new Vector3d(2359, 170, -1251));

        // Read once up front so the scheduled task is keyed to this player.
        UUID playerUUID = player.func_110124_au();

        // Kept in a final local so the scheduled lambda tags entities on this same mission.
        final SoloMission mission = new SoloMission(getName(), player);

        return mission.addStage(new Stage("spawn_npc", startRegion,
                stage -> {
                    // Teleports the player to the stage spawn position set below, (2356.45, 166,
                    // -1257.73) with yaw 52 and pitch 10.
                    stage.getMission().teleportPlayersToStart();

                    // Delays the spawns by 0.5 on the scheduler, so they run after the teleport
                    // call has returned.
                    Scheduler.schedule(playerUUID, 0.5,
                            () -> {
                                // Both NPCs spawn at (2354, 167, -1256), the exact centre of
                                // startRegion.
                                MobEntity seagull = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.SEAGULL.get(), overworld, 2354, 167, -1256);
                                // Each NPC gets two labels: a mission tag, and a "unique_npc"
                                // entity tag with the same name.
                                mission.tagEntity(seagull, "seagull");
                                MissionHelper.setEntityTag(seagull, "unique_npc", "seagull");

                                MobEntity gemVendor = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.GEM_VENDOR.get(), overworld, 2354, 167, -1256);
                                mission.tagEntity(gemVendor, "gem_vendor");
                                MissionHelper.setEntityTag(gemVendor, "unique_npc", "gem_vendor");
                            });
                },
                stage -> {}
        ).setSpawnPos(2356.45, 166.00, -1257.73, 52.0f, 10.00f));
    }
}
