/*
 * Runs a repeatable light mission named "mermaid7": when a player enters the region built from
 * spawnCenter (-946, 63, 1519) and 16, there is a 40% chance that 3 or 4 merpeople spawn around
 * the fixed point (-949, 57, 1512). The count comes from getMission and is captured by the stage
 * callback. The callback makes the chance roll. getCooldownT returns 3600.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions;

import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;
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

public class Ch1_Spawns_Mermaid7AmbushMission extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(-946, 63, 1519);
	final ServerWorld overworld = ServerHelper.overworld;
	
	@Override
	public String getName() {
		return "mermaid7";
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		// Shares its arguments with ambushRegion in getMission, so the trigger area and the stage
		// area are identical.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
	}

	@Override
	public long getCooldownT() {
		return 3600L;
	}
	
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// nextInt(2) returns 0 or 1; adding 3 gives a count of 3 or 4.
		int mermaidcount = overworld.field_73012_v.nextInt(2) + 3;
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);
		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, (stage) -> {
			LightMission mission = (LightMission) stage.getMission();
			
			// A roll below 40 on nextInt(100) succeeds 40 times in 100; any other roll skips the
			// spawn loop.
			if (overworld.field_73012_v.nextInt(100) < 40) {
				for (int i = 0; i < mermaidcount; i++) {
					// Every mermaid's position is drawn separately by the helper with 0 and 3,
					// around this point instead of spawnCenter.
					Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(new Vector3d(-949, 57, 1512), 0, 3);
					
					MerPeopleEntity entity = MissionHelper.createMobEntity(ModEntityTypes.MERPEOPLE.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
				}
			}
		}, (stage) -> {
			
		}));
	}
}
