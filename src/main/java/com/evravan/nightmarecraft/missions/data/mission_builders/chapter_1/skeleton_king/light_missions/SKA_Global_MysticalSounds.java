/*
 * Plays a randomly chosen mystical sound at whichever of nine beacon regions a player enters. The
 * stage action runs only once per mission. It reads the region that triggered the mission, plays
 * one sound at that region's midpoint and finishes the mission at once. A short cooldown and no
 * chunk-loading requirement let this fire often and even in unloaded areas.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Global_MysticalSounds extends LightMissionBuilder {

	/**
	 * Nine regions, each of size 25. Any of them can trigger the mission, and the triggering one
	 * decides where the sound plays.
	 */
	final List<Region3d> beaconLocations = Helpers.make(new ArrayList<Region3d>(), (list) -> {
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2041, 70, -2291), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2422, 177, -2033), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2180, 140, -1812), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1990, 14, -1637), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1904, 112, -1497), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2050, 173, -1560), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2391, 240, -1657), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2288, 236, -1597), 25));
		list.add(new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2242, 104, -1140), 25));
	});


	/**
	 * Five entries looked up by key in SoundInit.soundMap. playMysticalMusic picks one at random
	 * each time.
	 */
	final List<SoundEvent> mysticalSounds = Helpers.make(new ArrayList<SoundEvent>(), (list) -> {
		list.add(SoundInit.soundMap.get("mystical_1"));
		list.add(SoundInit.soundMap.get("mystical_2"));
		list.add(SoundInit.soundMap.get("mystical_3"));
		list.add(SoundInit.soundMap.get("mystical_4"));
		list.add(SoundInit.soundMap.get("mystical_5"));
	});

	@Override
	public String getName() {
		return "ska_global_mystical_sounds";
	}

	@Override
	public long getCooldownT() {
		// Only 100, so entering a beacon region again soon after can trigger another sound.
		return 100L;
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return beaconLocations;
	}

	@Override
	public boolean requiresChunksToBeLoadedToStart() {
		// Returning false lets the mission start without waiting for chunk loading.
		return false;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);

		// The stage is registered with the first beacon region. The action below uses the region
		// that actually triggered the mission, so the sound can still play at any of the nine.
		mission.addStage(new Stage("play_sound", beaconLocations.get(0),
			(stage) -> {
				// When this is null, only a warning is logged and no sound plays.
				Region3d triggerRegion = mission.getTriggeredByRegion();
				if (triggerRegion == null) {
					NightmareCraft.LOGGER.warn(getName() + " started without a trigger region");
				} else {
					playMysticalMusic(player, triggerRegion.getMidPos());
				}
				// Called on both branches, so the mission ends right after its single action
				// whether or not a sound played.
				mission.finishMission();
			})
		);

		return mission;
	}

	//plays a random mystical sound at the given position in the player's world
	public void playMysticalMusic(ServerPlayerEntity player, Vector3d pos) {
		player.func_71121_q().func_184148_a(null, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, Helpers.getRandomFromList(mysticalSounds), SoundCategory.MUSIC, 1.0f, 1.0f);
	}
}
