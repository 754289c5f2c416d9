/*
 * Sets up a one-stage ambush at the docks that uses a trigger region separate from the blast site,
 * centred at a point of its own with size 12. When the stage bound to ambushArea runs, it hands
 * the state of saveArea to WorldStateData under the mission name. It then detonates a destroying
 * explosion of strength 15 at boomPos and spawns a skeleton cyclops there targeting the player.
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
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Docks_CyclopsEruptionMission extends LightMissionBuilder {
	
	public static final Vector3d boomPos = new Vector3d(2100,76,-2283d);
	public static final Vector3d CORNER_POS = new Vector3d(2060,76,-2276d);
	
	final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * Unlike ambushArea and saveArea, this region is not built from boomPos, so the mission is
	 * triggered away from the blast point.
	 */
	final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2084,72,-2283d), 12);
	final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * Built once per builder; getTriggerRegions returns this same mutable HashSet, so changes made
	 * to it by a caller persist in the builder.
	 */
	final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerArea));
	final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);
	
	@Override
	public String getName() {
		return "ska_docks_cyclops_eruption";
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}
	
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		
		LightMission mission = new LightMission(this.getName(), player);
		
		return (LightMission) mission.addStage(new Stage(
				"calm_before_the_storm",
				ambushArea,
				
				stage -> {
					// Runs before the explosion, so the captured state reflects the area before
					// the blast.
					WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));
					// The explosion has no causing entity and destroys blocks, which is why the
					// area state is handed over first.
					overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c, 15f, Explosion.Mode.DESTROY);
					
					SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS, overworld, new PosAndRotation(boomPos));
					cyclops.func_70624_b(player);
				}
				
		));
	}
}
