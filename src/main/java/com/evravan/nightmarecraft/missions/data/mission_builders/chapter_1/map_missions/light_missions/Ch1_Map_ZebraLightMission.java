/*
 * Defines a light mission for players holding the zebra map. Once such a player is in the region
 * around one overworld point, its single "spawn" stage creates a zebra at a random offset from
 * that player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Map_ZebraLightMission extends LightMissionBuilder {

	private static final Vector3d spawnCorner1 = new Vector3d(-789, 70, 1279);

	/**
	 * Built from one centre point and the value 30 rather than from two corners. It is both the
	 * only trigger region and the stage's region.
	 */
	private final Region3d region1 = new Region3d(Helpers.OVERWORLD_DIM, spawnCorner1, 30);
	
	final ServerWorld overworld = ServerHelper.overworld;

	@Override
	public String getName() {
		return "zebra_light";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		// A fresh list on each call keeps callers from sharing or changing the same collection.
		List<Region3d> trigger_regions = new ArrayList<>();
		trigger_regions.add(region1);
		return trigger_regions;
	}

	@Override
	public long getCooldownT() {
		return 72000L;
	}
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.isHoldingItem(player, ModItems.ZEBRA_MAP.get());
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage("spawn", region1, (stage) -> {
			// Spawn Zebra mount
			Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, 30);
			MissionHelper.createMobEntity(ModEntityTypes.ZEBRA.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
		}));
	}

}
