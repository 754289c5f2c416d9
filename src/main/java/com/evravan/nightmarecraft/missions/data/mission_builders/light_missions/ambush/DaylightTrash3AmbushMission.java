/*
 * Defines a daytime ambush light mission with three mob types, gated by the overworld's
 * func_72935_r check and a 3600 cooldown. When getMission is called, it rolls and DiffMult-scales
 * a count for each type into a map. The stage callback later spawns each entry around spawnCenter
 * for the player. The stage region uses 20, slightly wider than the trigger's 16.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.ambush;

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
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class DaylightTrash3AmbushMission extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(1806, 70, 720);
	/**
	 * Holds whatever ServerHelper.overworld referenced when the builder was constructed.
	 */
	final ServerWorld overworld = ServerHelper.overworld;

	@Override
	public String getName() {
		return "trash_3";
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
	public long getCooldownT() {
		return 3600; // 3 min
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// Counts are drawn once per getMission call; iteration order over the HashMap is not
		// fixed, so the type order at spawn time can differ.
		final Map<EntityType<? extends MobEntity>, Integer> entityTypes = new HashMap<EntityType<? extends MobEntity>, Integer>() {{
			// nextInt(3) gives 0 to 2, so the base is 1 to 3.
			put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(3) + 1));
			// Base of 4 or 5.
			put(EntityType.field_200797_k, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(2) + 4));
			// nextInt(1) always returns 0, so this base is always 1.
			put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 1));

		}};
		// Uses 20 against the trigger region's 16.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 20);

		return new LightMission(
				getName(),
				 player,
				 new Stage("ambush", ambushRegion, stage -> {
					 // Populate the mission with ambush mobs
					 for (Map.Entry<EntityType<? extends MobEntity>, Integer> entry : entityTypes.entrySet()) {
						 // Spawns around the fixed spawnCenter with the bounds 0 and 10, not
						 // around the player.
						 MissionHelper.spawnMobs(entry.getValue(), entry.getKey(), overworld, spawnCenter, 0, 10, player);
					 }
				 })
		);
	}
}
