/*
 * Defines a light mission that is offered when a player holding the unicorn map is inside one
 * fixed overworld box. Its single "spawn" stage creates a unicorn at a random offset from that
 * player. The mission system reads the name, trigger regions, cooldown and requirement check from
 * the builder, then calls getMission to get the stage.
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

public class Ch1_Map_UnicornLightMission extends LightMissionBuilder {

	private static final Vector3d spawnCorner1 = new Vector3d(-133, 190, 1448);
	private static final Vector3d spawnCorner2 = new Vector3d(-105, 168, 1249);

	/**
	 * The box spans the two corners above. The same region object is both the only trigger region
	 * and the region of the spawn stage.
	 */
	private final Region3d region1 = new Region3d(Helpers.OVERWORLD_DIM, spawnCorner1, spawnCorner2);

	/**
	 * Read once when the builder is constructed, so the spawn goes into whatever world
	 * ServerHelper held at that moment.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	
	@Override
	public String getName() {
		return "unicorn_light";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		// A new list is built on every call, so a caller that changes it does not alter what later
		// calls return.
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
		return Helpers.isHoldingItem(player, ModItems.UNICORN_MAP.get());
	}
	
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage("spawn", region1, (stage) -> {
			// Spawn Unicorn mount
			Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, 30);
			MissionHelper.createMobEntity(ModEntityTypes.UNICORN.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
		}));
	}

}
