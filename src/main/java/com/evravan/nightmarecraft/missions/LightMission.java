/*
 * Runs a one-player mission that completes in the same call that starts it. Start registers it
 * with MissionsController, logs the trigger, loads stage 0 and then finishes. Finishing, ending a
 * stage and ending the mission all lead to endMission, which marks the mission finished in
 * MissionSavedData and removes it from the controller.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collections;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;

public class LightMission extends Mission {

    private final ServerPlayerEntity player;
    private final UUID playerUUID;

    public LightMission(String name, ServerPlayerEntity player, Stage stage) {
        this(name, player);
        addStage(stage);
    }

    public LightMission(String name, ServerPlayerEntity player) {
        super(name, Collections.singleton(player));

        this.player = player;
        // The UUID is read once from func_110124_au when the mission is built.
        this.playerUUID = player.func_110124_au();
    }


    @Override
    public void start(@Nullable Region3d triggerRegion) {
        triggeredByRegion = triggerRegion;

        MissionsController.onMissionStart(this);
        NightmareCraft.LOGGER.debug(getPlayersNames() + " triggered " + getMissionTypeString() + " \"" + getName() + "\"");

        // Stage 0 starts and the mission finishes right away, without waiting for any tick.
        loadStage(0);
        finishMission();
    }

    @Override
    public void endMission() {
        MissionSavedData.get().setFinished(this, true);
        MissionsController.removeMission(this);
    }

    @Override
    public void finishMission() {
        endMission();
    }

    @Override
    public void loadStage(int stageID) {
        // The previous stage is ended before it is replaced.
        if (currStage != null) currStage.end();

        currStage = stages.get(stageID);

        // An unknown ID is logged as an error and leaves currStage null, so no stage starts.
        if (currStage == null) {
            NightmareCraft.LOGGER.error(new ArrayIndexOutOfBoundsException("Mission \" " + name + " \": Tried to load an invalid stage with ID:" + stageID));
            return;
        }

        currStage.start();
    }

    @Override
    public void endStage() {
        // Ending any stage finishes the whole mission.
        finishMission();
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

}
