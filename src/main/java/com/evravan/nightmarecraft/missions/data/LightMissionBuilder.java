/*
 * Narrows the per-player factory so that subclasses must return a LightMission.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.missions.LightMission;

import net.minecraft.entity.player.ServerPlayerEntity;

public abstract class LightMissionBuilder extends MissionBuilder {
	@Override
	public abstract LightMission getMission(ServerPlayerEntity player);
}
