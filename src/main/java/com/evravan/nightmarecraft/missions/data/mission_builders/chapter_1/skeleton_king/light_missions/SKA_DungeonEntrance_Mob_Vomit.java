/*
 * Defines a light mission that runs one stage when a player who has the oasis-map advancement
 * enters a box near the dungeon entrance. The stage's action asks a static MobBreedery for a wave
 * drawn from three mob types. spawnRegion serves as both the stage's region and the breedery's
 * spawn area, so moving it moves both.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_DungeonEntrance_Mob_Vomit extends LightMissionBuilder {
	private static final Region3d triggerRegion =
			new Region3d(Helpers.OVERWORLD_DIM,
					new Vector3d(2290D, 90D, -865D),
					new Vector3d(2252D, 126D, -846D));

	private static final Region3d spawnRegion =
			new Region3d(Helpers.OVERWORLD_DIM,
					new Vector3d(2253D, 109D, -834D),
					4D);

	/**
	 * Instance set that holds only the static triggerRegion; getTriggerRegions hands back this
	 * same set on every call rather than building a new one.
	 */
	private final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));

	/**
	 * Static, so every instance of this builder and every mission it creates shares this one
	 * breedery. Each run of the stage action calls spawnWave on it with these settings: no fall
	 * damage, rise spawning with auto force, weight 80 under the WEIGHT chance type, and the
	 * radius-4 spawnRegion.
	 */
	private static final MobBreedery breedery = new MobBreedery()
			.setFallDamageEnabled(false)
			.setRiseSpawnDirectionToAll()
			.setRiseSpawnAutoForce(true)
			.setWeightEnemiesToSpawn(80)
			.setSpawnChanceType(MobBreedery.SPAWN_CHANCE_TYPE.WEIGHT)
			.addSpawnRegion(spawnRegion)
			.addMob(EntityType.field_200741_ag)
			.addMob(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get())
			.addMob(ModEntityTypes.DOG_SKELETON_ENTITY.get());

	@Override
	public String getName() {return "ska_dungeon_entrance_mob_vomit";}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player,
				new Stage("popcorn", spawnRegion, (stage) ->
					breedery.spawnWave()
				)
		);
	}
}
