/*
 * Builds a one-stage light mission that plays one random mystical music sound at the beacon region
 * that triggered it, then finishes at once. The nine beacon regions are the trigger set, and
 * getCooldownT returns 100 between runs. The stage is bound to the first beacon, but the sound
 * position comes from mission.getTriggeredByRegion(), so it follows whichever beacon the player
 * actually entered.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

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
   * Each beacon is a Region3d of size 25 around a fixed overworld point. The same list is returned
   * as the trigger set and supplies the stage region.
   */
  final List<Region3d> beaconLocations = Helpers.make(new ArrayList<>(), list -> {
    list.add(
            new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2041, 70, -2291), 25F));
    list.add(
            new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2422, 177, -2033), 25F));

    list.add(
            new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2180, 140, -1812), 25F));

    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1990, 14, -1637), 25F));
    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1904, 112, -1497), 25F));
    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2050, 173, -1560), 25F));
    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2391, 240, -1657), 25F));
    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2288, 236, -1597), 25F));

    list.add(
      new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2242, 104, -1140), 25F));
  });

  /**
   * The five sounds are looked up by key in SoundInit.soundMap when the builder is constructed, so
   * the list holds whatever the map contained at that moment.
   */
  final List<SoundEvent> mysticalSounds = Helpers.make(new ArrayList<>(), (list) -> {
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
  public long getCooldownT() { return 100; }

  @Override
  public Collection<Region3d> getTriggerRegions() { return beaconLocations; }

  @Override
  public LightMission getMission(ServerPlayerEntity player) {
    LightMission mission = new LightMission(getName(), player);

    // beaconLocations.get(0) only names the stage region here; the sound is placed by the trigger
    // region read inside the callback.
    mission.addStage(
      new Stage("play_sound", beaconLocations.get(0), stage -> {
        Region3d triggerRegion = mission.getTriggeredByRegion();
        // A mission started without a trigger region logs a warning and plays nothing, but still
        // reaches finishMission below.
        if (triggerRegion == null) {
          NightmareCraft.LOGGER.warn(getName() + " started without a trigger region");
        } else {
          playMysticalMusic(player, triggerRegion.getMidPos());
        }
        // finishMission is called on both branches, so each run is a single immediate stage and
        // the builder's cooldown governs how often it can recur.
        mission.finishMission();
      })
    );

    return mission;
  }

  /**
   * Plays the chosen sound in the player's world at pos, in the MUSIC category with volume and
   * pitch 1. The bounds 0 and size - 1 span the list indices, 0 to 4 for the five sounds.
   */
  public void playMysticalMusic(ServerPlayerEntity player, Vector3d pos) {
    player.func_71121_q()
      .func_184148_a(
        null,
        pos.field_72450_a,
        pos.field_72448_b,
        pos.field_72449_c,
        mysticalSounds.get(Helpers.getRandomInt(0, mysticalSounds.size() - 1)),
        SoundCategory.MUSIC,
        1.0F,
        1.0F
      );
  }
}
