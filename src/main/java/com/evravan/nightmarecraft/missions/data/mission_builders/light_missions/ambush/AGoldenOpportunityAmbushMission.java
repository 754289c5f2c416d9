/*
 * Defines a light mission built on the size-16 trigger region around a fixed overworld point, and
 * it is only offered when the overworld's func_72935_r check passes. Its single stage, which uses
 * a wider region of 60, spawns one pegasus ten blocks above that point. The pegasus drops gold and
 * has right-clicking turned off.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class AGoldenOpportunityAmbushMission extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(1416,76,736);
	/**
	 * Copied from ServerHelper when the builder is constructed, so later changes to
	 * ServerHelper.overworld do not reach this field.
	 */
	final ServerWorld overworld = ServerHelper.overworld;

	@Override
	public String getName() {
		return "a_golden_opportunity";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return overworld.func_72935_r();
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// The stage region uses 60, wider than the 16 of the trigger region.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 60);

		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, stage -> {
			// Spawn the pegasus above the center
			Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 0).func_72441_c(0,10,0);
			// spawnPos is a new vector returned by func_72441_c, so the static spawnCenter is left
			// unchanged for later missions.
			PegasusEntity pegasus = MissionHelper.createMobEntity(
					ModEntityTypes.PEGASUS.get(),
					overworld,
					spawnPos.field_72450_a,
					spawnPos.field_72448_b,
					spawnPos.field_72449_c
			);
			Helpers.getDuck(pegasus).setRightClickAllowed(false);
			pegasus.setDropsGold(true);
			// Both flags are set before the pegasus is passed to func_217376_c on the overworld.
			overworld.func_217376_c(pegasus);
		}));

    }
}
