/*
 * Builds group missions: the single-player factory wraps the player in a one-element collection
 * and delegates to the collection-based factory, which subclasses implement.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.missions.GroupMission;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;

public abstract class GroupMissionBuilder extends MissionBuilder {
    @Override
    public GroupMission getMission(ServerPlayerEntity player) {
        return getMission(Collections.singleton(player));
    }
    public abstract GroupMission getMission(Collection<ServerPlayerEntity> trackedPlayers);
}
