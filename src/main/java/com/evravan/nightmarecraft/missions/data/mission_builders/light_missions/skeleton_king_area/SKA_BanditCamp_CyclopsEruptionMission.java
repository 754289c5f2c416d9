/*
 * Sets up a one-stage ambush at a bandit camp. getTriggerRegions exposes one region spanning
 * boomPos to CORNER_POS. getMission builds a LightMission whose stage, bound to ambushArea, hands
 * the state of saveArea to WorldStateData under the mission name. The stage then sets off a
 * destroying explosion of strength 15 at boomPos and spawns a skeleton cyclops at that point aimed
 * at the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.light_missions.skeleton_king_area;

import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_BanditCamp_CyclopsEruptionMission extends LightMissionBuilder {
	
	public static final Vector3d boomPos = new Vector3d(2073,92,-2131d);
	public static final Vector3d CORNER_POS = new Vector3d(2079,92,-2186d);
	
	final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * Built from the two points boomPos and CORNER_POS, while ambushArea and saveArea are both
	 * built from boomPos and 20.
	 */
	final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, CORNER_POS);
	final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * Resolved once, when the builder is constructed, and reused by the stage action of every
	 * mission this builder creates.
	 */
	final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);
	
	@Override
	public String getName() {
		return "ska_banditcamp_cyclops_eruption";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(triggerArea);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		
		LightMission mission = new LightMission(this.getName(), player);
		
		// addStage's result is cast back to LightMission so the method can return the mission it
		// was called on.
		return (LightMission) mission.addStage(new Stage(
				"calm_before_the_storm",
				ambushArea,
				
				stage -> {
					// The area state is read here, before the explosion on the next line, so what
					// is handed to WorldStateData describes the area as it was before the blast.
					WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));
					overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c, 15f, Explosion.Mode.DESTROY);
					
					SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS, overworld, new PosAndRotation(boomPos));
					// The new cyclops is pointed at the same player the mission was built for.
					cyclops.func_70624_b(player);
				}
				
		));
	}
}
