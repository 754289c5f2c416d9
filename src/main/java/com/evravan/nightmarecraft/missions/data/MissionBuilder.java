/*
 * Base contract for mission factories. Subclasses build a Mission for a player and supply a name,
 * requirements and trigger regions. The start methods hand the builder itself to
 * MissionsController, which decides how it runs. The other settings are overridable defaults: not
 * important, zero cooldown, requirements met, no trigger regions, auto-fail distance 80, start
 * frequency 1, checkpoints on, chunks loaded to start, and no time tracker key.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

@SuppressWarnings("UnusedReturnValue")
public abstract class MissionBuilder {
    /**
     * Read from ServerHelper when each builder is constructed, so a builder made before that
     * static field is set keeps whatever value it held then.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    protected MissionBuilder() {
    }

    public abstract Mission getMission(ServerPlayerEntity player);

    public void startMission(ServerPlayerEntity player) {
        MissionsController.startMission(player, this, null);
    }

    public void startMission(ServerPlayerEntity player, @Nullable Region3d triggerRegion) {
        MissionsController.startMission(player, this, triggerRegion);
    }

    public Mission startMissionSoft(ServerPlayerEntity player) {
        return startMissionSoft(player, null);
    }

    public Mission startMissionSoft(ServerPlayerEntity player, @Nullable Region3d triggerRegion) {
        return MissionsController.startMissionSoft(player, this, triggerRegion);
    }

    public boolean isImportant() {
        return false;
    }

    public abstract String getName();

    public long getCooldownT() {
        return 0;
    }

    public boolean checkRequirements(ServerPlayerEntity trackedPlayer) {
        return true;
    }

    public void onUnmetRequirements(ServerPlayerEntity trackedPlayer) {

    }

    public Collection<Region3d> getTriggerRegions() {
        return null;
    }

    public Vector3d getMissionOrigin() {
        Collection<Region3d> triggerRegions = getTriggerRegions();
        // Takes the midpoint of the first region the collection's iterator yields, and returns
        // null for an empty or null collection. With several regions in an unordered set, which
        // one counts as first depends on iteration order.
        return triggerRegions != null && triggerRegions.size() > 0 ? triggerRegions.iterator().next().getMidPos() : null;
    }

    public double getAutoFailDistance() {
        return 80;
    }

    public int getAttemptToStartFrequency() {
        return 1;
    }

    public boolean hasCheckpoints() {
        return true;
    }

    public boolean requiresChunksToBeLoadedToStart() {
        return true;
    }

    @Nullable
    public String getTimeTrackerKey() {
        return null;
    }
}
