/*
 * Defines a light mission that, when a qualifying player enters ambushArea, records the nearby
 * area state through WorldStateData. It then sets off four DESTROY-mode blasts around boomPos and
 * places a skeleton cyclops at cyclopsPos, passing the triggering player to it. saveArea is sized
 * to reach exactly as far as the blasts can.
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
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;

public class SKA_Fortress_SkeletonCyclopsEruption extends LightMissionBuilder {

	public static final PosAndRotation cyclopsPos = new PosAndRotation(2316.2154594883523, 105.75097023213394, -1314.2503875912114, 48.413696F, -2.4502566F);
	/**
	 * Sits 3 above cyclopsPos and serves as the centre of ambushArea, saveArea and all four
	 * blasts.
	 */
	public static final Vector3d boomPos = cyclopsPos.pos.func_72441_c(0, 3, 0);
	public static final double expansionAmount = 8.0;
	public static final int explosionRadius = 16;
	final Region3d ambushArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos, 20);
	/**
	 * Size 24 = (int)(8.0 + 16): each blast centre is 8 out and blasts with radius 16, so this
	 * covers the farthest blast reach.
	 */
	final Region3d saveArea = new Region3d(Helpers.OVERWORLD_DIM, boomPos,  (int) (expansionAmount + explosionRadius));
	final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

	@Override
	public String getName() {
		return "ska_fortress_skeleton_cyclops_eruption";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Requires the OBTAIN_OASIS_MAP advancement and an unfinished skeleton_king group mission.
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		Lists.newArrayList(ambushArea, ambushArea);
		return Collections.singleton(ambushArea);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);

		mission.addStage(new Stage("calm_before_the_storm", ambushArea,
				(stage) -> {
					// Runs before the blasts, so the state handed to WorldStateData reflects
					// saveArea as it was before the damage.
					WorldStateData.get().saveOrLoadIfPresent(Helpers.OVERWORLD_DIM, getName(), Helpers.getAreaState(saveArea));
					// The four calls offset the first and third coordinates of boomPos by plus and
					// minus expansionAmount, giving centres 8 out in a plus shape. Each uses
					// explosionRadius and Explosion.Mode.DESTROY.
					overworld.func_217385_a(null, boomPos.field_72450_a + expansionAmount, boomPos.field_72448_b, boomPos.field_72449_c, explosionRadius, Explosion.Mode.DESTROY);
					overworld.func_217385_a(null, boomPos.field_72450_a - expansionAmount, boomPos.field_72448_b, boomPos.field_72449_c, explosionRadius, Explosion.Mode.DESTROY);
					overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c + expansionAmount, explosionRadius, Explosion.Mode.DESTROY);
					overworld.func_217385_a(null, boomPos.field_72450_a, boomPos.field_72448_b, boomPos.field_72449_c - expansionAmount, explosionRadius, Explosion.Mode.DESTROY);

					// The cyclops is created only after all four blasts and then receives the
					// triggering player through func_70624_b.
					SkeletonCyclopsEntity cyclops = MissionHelper.createMobEntity(ModEntityTypes.SKELETON_CYCLOPS.get(), overworld, cyclopsPos);
					cyclops.func_70624_b(player);
				})
		);

		return mission;
	}
}
