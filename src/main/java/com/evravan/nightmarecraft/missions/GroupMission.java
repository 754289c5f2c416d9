/*
 * Runs a mission whose players are gathered from the current stage's regions instead of being
 * fixed up front. On start, players inside those regions who pass the group mission builder's
 * checkRequirements are added, the saved group-mission finished flag is cleared, and then the base
 * start runs. While playersDecided is false, each tick rebuilds the player set from the regions
 * before the base tick, and ends the mission when nobody qualifies. The overridden builder methods
 * only narrow the return type for chaining.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class GroupMission extends Mission {

    /**
     * Defaults to true, so the player set stays fixed unless setPlayersDecided(false) is called.
     */
    private boolean playersDecided = true;

    public GroupMission(String name, Collection<ServerPlayerEntity> players) {
        super(name, players);
    }

    @Override
    public void tick() {
        if (!playersDecided) setPlayersToPlayersInMissionArea();

        super.tick();
    }

    @Override
    public GroupMission addStage(Stage stage) {
        return (GroupMission) super.addStage(stage);
    }

    @Override
    public GroupMission setClearOverlayOnEnd(boolean clearOverlayOnEnd) {
        return (GroupMission) super.setClearOverlayOnEnd(clearOverlayOnEnd);
    }

    @Override
    public GroupMission setProtectsPlayersFromAggro(boolean protectsPlayersFromAggro) {
        return (GroupMission) super.setProtectsPlayersFromAggro(protectsPlayersFromAggro);
    }

    public void setPlayersDecided(boolean playersDecided) {
        this.playersDecided = playersDecided;
    }

    public void setPlayersToPlayersInMissionArea() {
        players.clear();

        addPlayersInsideMissionArea();

        // An empty scan ends the mission, so with playersDecided false at least one qualifying
        // player must stay in the current stage's regions on every tick.
        if (players.size() == 0) endMission();
    }

    public void addPlayersInsideMissionArea() {
        // With no stage loaded there are no regions to scan, so nothing is added.
        if (getCurrentStage() == null)
            return;

        GroupMissionBuilder missionBuilder = MissionsProvider.getGroupMissionBuilder(getName());

        // Each region is queried over the box between pos1 and pos2, and only players for which
        // func_70089_S returns true and who pass the builder's checkRequirements are added.
        for (Region3d region : getCurrentStage().getRegions())
            for (ServerPlayerEntity player : (List<ServerPlayerEntity>) (List) region.getWorld().func_217357_a(ServerPlayerEntity.class, new AxisAlignedBB(region.getPos1(), region.getPos2())))
                if (player.func_70089_S() && missionBuilder.checkRequirements(player))
                    addPlayer(player);
    }

    public void addPlayer(ServerPlayerEntity player) {
        // The players map is keyed by func_110124_au, so a player found in two overlapping regions
        // keeps one map entry.
        players.put(player.func_110124_au(), player);
        playersList.add(player);
    }

    @Override
    public void start(@Nullable Region3d triggerRegion) {
        // Players are gathered and the saved finished flag for this name is cleared before
        // super.start runs.
        addPlayersInsideMissionArea();
        MissionSavedData.get().setGroupMissionFinished(getName(), false);

        super.start(triggerRegion);
    }

}
