/*
 * Defines a light mission near a fixed overworld point: a player who holds the goat path map and
 * enters the 16-block trigger sphere gets a one-stage ambush, and that stage spawns a wave from
 * the shared static breedery. The breedery is built once at class load from the base ZLA breedery.
 * It adds one mob type with a difficulty-scaled count of 10, and it makes the mobs rise out of a
 * 3-block sphere one after another. Every mission instance reuses that same breedery and passes
 * each spawned mob through ZLAMobPrepare for the player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombieWoods_Trash9 extends LightMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(1396, 76, 595);
	/**
	 * Read once at class load, so the spawner below uses whatever ServerHelper.overworld held at
	 * that moment.
	 */
	static final ServerWorld overworld = ServerHelper.overworld;

	/**
	 * A single static instance, so changes made to this breedery affect every ambush this builder
	 * starts.
	 */
	public static final MobBreedery spawner = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob(EntityType.field_200748_an, info -> info.setSpawnCount(MissionHelper.DiffMult(overworld, 10)))
			.addSpawnRegion(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 3.0)).setSpawnType(MobBreedery.SPAWN_TYPE.RISE)
			.setConsecutiveSpawnDelayT(3).addEntityPatch("trash_mob");

	@Override
	public String getName() {
		return "zombiewoods_trash9";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return MissionHelper.goatPathMapObtained(player);
	}

	@Override
	public long getCooldownT() {
		// The cooldown is in ticks, the unit the other missions convert at 20 per second, so 3600
		// ticks is three minutes.
		return 60 * 60;
	}

	@SuppressWarnings("serial")
	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		new HashMap<EntityType<? extends MobEntity>, Integer>() {
			{
				put(EntityType.field_200725_aD, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(4) + 4));
				put(EntityType.field_200727_aF, MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 2));
				put(ModEntityTypes.WEREWOLF.get(), MissionHelper.DiffMult(overworld, overworld.field_73012_v.nextInt(1) + 2));
			}
		};

		// Uses the same 16-block sphere as the trigger region, so the stage covers the area that
		// starts the mission.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);

		return new LightMission(getName(), player,
				new Stage("ambush", ambushRegion,
						s -> spawner.spawnWave(m -> ZLA_CreeperWoods_Trash1.ZLAMobPrepare(m, player))));
	}
}
