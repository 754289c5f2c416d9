/*
 * Runs a repeatable light mission named "mermaid1": when a player enters a region built from
 * spawnCenter and 16, there is a 40% chance that 3 or 4 merpeople spawn around a fixed point near
 * (59, 63, 2326). The mermaid count is rolled once in getMission and captured by the stage
 * callback. The 40% roll is made inside the callback. getCooldownT returns a fixed 3600.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions;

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

public class Ch1_Spawns_Mermaid1AmbushMission extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(50, 63, 2316);
	final ServerWorld overworld = ServerHelper.overworld;
	
	@Override
	public String getName() {
		return "mermaid1";
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		// Rebuilt on each call with the same arguments as ambushRegion in getMission, so the
		// trigger area and the stage area match.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
	}
	
	@Override
	public long getCooldownT() {
		return 3600L;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// nextInt(2) yields 0 or 1, so mermaidcount is 3 or 4.
		int mermaidcount = overworld.field_73012_v.nextInt(2) + 3;
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);
		return new LightMission(getName(), player, new Stage("ambush", ambushRegion, (stage) -> {
			LightMission mission = (LightMission) stage.getMission();
			
			// nextInt(100) gives 0 to 99, and only the 40 values below 40 pass, a 40% chance; on
			// any other roll nothing spawns.
			if (overworld.field_73012_v.nextInt(100) < 40) {
				for (int i = 0; i < mermaidcount; i++) {
					// Each mermaid gets its own random position from the helper, given 0 and 3,
					// around this fixed point rather than around spawnCenter.
					Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(new Vector3d(59, 63, 2326), 0, 3);
					
					MissionHelper.createMobEntity(ModEntityTypes.MERPEOPLE.get(), overworld, spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
				}
			}
		}, (stage) -> {
			
		}));
	}
}
