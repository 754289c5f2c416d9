/*
 * Builds the one-stage "dialogue_test" solo mission for a player. When the stage starts it moves
 * the mission's players to the start, then waits briefly before spawning a seagull and a gem
 * vendor at the same point inside the start region. Each NPC is tagged in the mission and also
 * marked with a "unique_npc" tag. The stage's end callback is empty.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.misc;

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
        // The box from (2349, 164, -1261) to (2359, 170, -1251) holds the spawn position set at
        // the end of the chain: 2356.45, 166 and -1257.73 each fall between their axis bounds.
        Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2349d, 164d, -1261d), new Vector3d(2359d, 170d, -1251d));

        // The UUID is read once here so that the scheduled task below can be keyed to this player.
        UUID playerUUID = player.func_110124_au();

        SoloMission mission = new SoloMission(getName(), player);
        return mission.addStage(new Stage("spawn_npc", startRegion, stage -> {
            stage.getMission().teleportPlayersToStart();

            // Spawning is deferred by 0.5 through the scheduler, so it runs after the teleport has
            // been requested rather than in the same call.
            Scheduler.schedule(playerUUID, 0.5f, () -> {
                MobEntity seagull = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.SEAGULL, overworld, 2354d, 167d, -1256d);
                mission.tagEntity(seagull, "seagull");
                MissionHelper.setEntityTag(seagull, "unique_npc", "seagull");

                // The coordinates are the same as the seagull's, so both NPCs appear on one spot.
                MobEntity gemVendor = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.GEM_VENDOR, overworld, 2354d, 167d, -1256d);
                mission.tagEntity(gemVendor, "gem_vendor");
                MissionHelper.setEntityTag(gemVendor, "unique_npc", "gem_vendor");
            });
        }, stage -> {
        }).setSpawnPos(2356.45d, 166, -1257.73d, 52, 10));
    }
}
