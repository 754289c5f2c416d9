/*
 * Builds a light mission for a box near the dungeon entrance. When it starts for a player with the
 * oasis-map advancement, its single stage has the static spawner raise a wave of mounted mobs and
 * sets each mob to target that player. The spawner is shared across missions while the player
 * comes from getMission, so targeting is attached per mission through the callback passed to
 * spawnWave.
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

public class SKA_DungeonEntrance_MountedForces extends LightMissionBuilder {
	/**
	 * Used twice: as the only trigger region and as the region of the mission's one stage.
	 */
	public final Region3d triggerRegion1 = new Region3d(Helpers.OVERWORLD_DIM,
			new Vector3d(2206D, 120D, -935D),
			new Vector3d(2229D, 90D, -902D));

	public final List<Region3d> triggerRegions = Helpers.make(new ArrayList<>(), set -> {
		set.add(triggerRegion1);
	});

	/**
	 * A single mob entry, EntityType.field_200748_an, carries a rider of
	 * EntityType.field_200741_ag. That rider gets Items.field_151031_f in MAINHAND with chance
	 * 0.5. The entry has a spawn count of 30 and uses the RISE spawn type inside a radius-3 region
	 * around 2214, 103, -904. It also sets a consecutive spawn delay of 3 and the "trash_mob"
	 * entity patch.
	 */
	public static final MobBreedery spawner = new MobBreedery()
			.addMob(EntityType.field_200748_an, info -> info
					.setRider(
							new MobInfo(EntityType.field_200741_ag)
									.addEquipment(
											new ItemInfo(EquipmentSlotType.MAINHAND, Items.field_151031_f)
													.setChance(0.5d)))
					.setSpawnCount(30))
			.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2214D, 103D, -904D), 3D))
			.setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
			.setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public String getName() {return "ska_dungeon_entrance_mounted_forces";}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		// The callback captures the player argument, so two missions built for different players
		// aim their mobs at different targets even though they share the spawner.
		return new LightMission(getName(), player,
				new Stage("mounted_forces", triggerRegion1, (stage) ->
					spawner.spawnWave(mob ->
							mob.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(mob, player))
					)
				)
		);
	}
}
