/*
 * Sets up a light mission that, when a player with the OBTAIN_OASIS_MAP advancement enters
 * triggerRegion1, spawns one wave from a shared MobBreedery. Each spawned mob gets a
 * PersistentTargetGoal aimed at that player. The breedery is static, so its configuration is built
 * once and reused by every mission from this builder.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.ItemInfo;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Fortress_MountedForces extends LightMissionBuilder {

	/**
	 * Built from two corner points and then widened with expand(1.5, 15, 15). The same region
	 * serves as both the trigger and the stage area.
	 */
	public final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2256, 118, -1159), new Vector3d(2256, 110, -1211))
			.expand(1.5, 15, 15);
	/**
	 * The list holds triggerRegion1 alone and is returned as-is by getTriggerRegions.
	 */
	public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), (set) -> {
		set.add(triggerRegion1);
	});

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	/**
	 * Config: spawn count 30 of field_200748_an, each given a field_200741_ag rider whose MAINHAND
	 * item appears at chance 0.5. Spawns use RISE within size 3 of the given point, delay 3
	 * between consecutive spawns, and the "trash_mob" entity patch.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(EntityType.field_200748_an, (info) -> {
				info.setRider(new MobInfo(EntityType.field_200741_ag)
					.addEquipment(new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f).setChance(0.5))
				).setSpawnCount(30);
			})
			.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2229, 104, -1159), 3))
			.setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
			.setConsecutiveSpawnDelayT(3)
			.addEntityPatch("trash_mob");

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public String getName() {
		return "ska_fortress_mounted_forces";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player, new Stage("mounted_forces", triggerRegion1,
				(stage) -> {
					// The callback runs per spawned mob and registers the PersistentTargetGoal at
					// priority 0 on field_70715_bh, bound to the player who triggered the mission.
					spawner.spawnWave((mob) ->
						mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player))
					);
				})
		);
	}
}
