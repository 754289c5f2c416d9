/*
 * Sets up a second trapped-creatures light mission, centred further west. When its stage starts,
 * it spawns the same eleven-entry mix of creatures around spawnCenter. Requirements, a radius-60
 * trigger region and a radius-40 stage region follow the same pattern as the first one. Counts are
 * rolled once per builder instance and read by index alongside MOB_TYPES each time the stage runs.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DungeonEntrance_TrappedCreatures2 extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(2204D, 103D, -871D);
	/**
	 * Has to be initialized before MOB_COUNT, because the rand calls in that array's initializer
	 * dereference this field.
	 */
	final ServerWorld overworld = ServerHelper.overworld;

	/**
	 * Returns a value from 0 to bound-1 via Random.nextInt, so rand(1) gives 0 and rand(3) gives
	 * 0, 1 or 2. For example, a CENTAUR roll of 1 with the fixed PHOENIX count yields two
	 * creatures.
	 */
	private int rand(int bound) {return overworld.field_73012_v.nextInt(bound);}

	// spawn count per entry of MOB_TYPES, same order
	private final int[] MOB_COUNT = new int[] {
			rand(1),
			rand(1),
			rand(1),
			rand(1), //?? RAM
			rand(1), //?? MOUNTAINGOAT
			rand(1), //?? DOE
			rand(1), //?? OSTRICH,
			rand(1), //?? HIPPO
			rand(1), //?? GIRAFFE
			rand(3), //?? CENTAUR
			1		//?? PHOENIX
	};

	/**
	 * Order is significant: position i here is spawned MOB_COUNT[i] times, so adding a type means
	 * adding a count in the same slot.
	 */
	private static final List<EntityType<? extends MobEntity>> MOB_TYPES = new ArrayList<EntityType<? extends MobEntity>>() {{
		add(EntityType.field_200784_X); add(EntityType.field_200796_j); add(EntityType.field_200737_ac);
		add(ModEntityTypes.RAM.get()); add(ModEntityTypes.MOUNTAINGOAT.get()); add(ModEntityTypes.DOE.get());
		add(ModEntityTypes.OSTRICH.get()); add(ModEntityTypes.HIPPO.get()); add(ModEntityTypes.GIRAFFE.get());
		add(ModEntityTypes.CENTAUR.get());
		add(ModEntityTypes.PHOENIX.get());
	}};

	@Override
	public String getName() {return "ska_dungeonentrance_trappedcreatures2";}

	/**
	 * Gated on both the oasis-map advancement and the skeleton_king group still being unfinished
	 * in MissionSavedData.
	 */
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
				!MissionSavedData.isGroupMissionFinished("skeleton_king");
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		// A fresh singleton on each call, radius 60 around spawnCenter, compared with the radius
		// 40 used for the stage in getMission.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 60D));
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 40D);
		return new LightMission(getName(), player, new Stage("trapped", ambushRegion, (stage) -> {
			LightMission mission = (LightMission) stage.getMission();
			for (int mobtype = 0; mobtype < MOB_TYPES.size(); ++mobtype) {
				int curmobtype = mobtype;
				// Chosen per type rather than per mob, so all mobs of the same type share one
				// random point offset from spawnCenter, using arguments 0 and 4.
				Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 4D);
				// Reads MOB_COUNT with the MOB_TYPES index; MOB_COUNT must be at least as long as
				// MOB_TYPES, and zero entries skip their type.
				for (int mobcount = 0; mobcount < MOB_COUNT[curmobtype]; ++mobcount) {
					MissionHelper.createMobEntity(MOB_TYPES.get(curmobtype), overworld,
							spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);
				}
			}
		}, (stage) -> {

		}));
	}
}
