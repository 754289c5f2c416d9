/*
 * Defines a light mission for a player with the oasis map advancement, offered only while the
 * skeleton_king group mission is unfinished. Its single stage sets off an explosion in the bandit
 * camp and spawns a skeleton cyclops at the blast point. Before the blast, the state of the
 * surrounding area is passed to WorldStateData under the mission name.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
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
	
	public static final Vector3d boomPos = new Vector3d(2073, 92, -2131);
	public static final Vector3d CORNER_POS = new Vector3d(2079, 70, -2186);
	
	/**
	 * ambushArea and saveArea are built from the same centre and the value 20. The first is the
	 * stage's region, and the second sets the area whose state is stored.
	 */
	final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * A box from the blast point to CORNER_POS. Entering it is what offers the mission.
	 */
	final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, CORNER_POS);
	final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	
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
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Once MissionSavedData marks the skeleton_king group finished, the mission is no longer
		// offered.
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
	}
	
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);
		return (LightMission) mission.addStage(new Stage("calm_before_the_storm", ambushArea, (stage) -> {
			// Save the area state before the explosion
			WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));
			// Power 15 with Explosion.Mode.DESTROY breaks blocks. The area state handed over just
			// before this line is therefore read before the damage.
			overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c, 15, Explosion.Mode.DESTROY);
			
			// The cyclops is created only after the explosion, at its centre, so the blast does
			// not hit it.
			SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), overworld, new PosAndRotation(boomPos));
			cyclops.func_70624_b(player);
		}));
	}

}
