/*
 * Base for single-player missions: subclasses return a SoloMission and may turn on restarting
 * after death, which is off by default.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.missions.SoloMission;

import net.minecraft.entity.player.ServerPlayerEntity;

@SuppressWarnings("SameReturnValue")
public abstract class SoloMissionBuilder extends MissionBuilder {

	public abstract SoloMission getMission(ServerPlayerEntity player);

	public boolean restartsOnDeath() {
		return false;
	}
}
