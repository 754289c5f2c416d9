/*
 * Builds a solo mission that starts when the player comes within 3 blocks of a fixed angel
 * position. Its single "conversation" stage spawns the angel_vendor_3 NPC and opens one dialogue
 * line with that NPC as the voice origin. The mission finishes only through the dialogue's end
 * action, so it stays open until the conversation ends.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_SafeHouseAngel extends SoloMissionBuilder {

  /**
   * The fixed position and rotation are shared by the static trigger region below, which is a
   * radius of 3 around the same point.
   */
  public static final PosAndRotation angelPos = new PosAndRotation(2396.3909492685875, 231.0, -1656.719436935291, 86.819756F, 7.2499056F);
  public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, angelPos.pos, 3D);

  /**
   * The set holds only triggerRegion, so the mission can only start near the angel.
   */
  public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
    set.add(triggerRegion);
  });

  public final ServerWorld overworld = ServerHelper.overworld;

  @Override
  public String getName() {
    return "ska_mountain_top_safehouse_angel";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return triggerRegions;
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    SoloMission mission = new SoloMission(getName(), player);
    SoloMission missionUnderConstruction = mission;

    // The value addStage returns is what getMission hands back, not the original mission
    // reference.
    missionUnderConstruction = mission.addStage(
      new Stage("conversation", triggerRegion, stage -> {
        // The returned entity is passed to setAllVoOrigins, so every voiced line plays from the
        // spawned angel.
        Entity angel = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("angel_vendor_3");

        // mission::finishMission is the dialogue end action, so the mission completes only once
        // the conversation is over.
        DialogueController.setDialogues(
          player,
          new Dialogues().add("script.nightmarecraft.angel_vendor_3_1")
            .setNPCInteraction().setAllVoOrigins(angel)
            .setEndAction(mission::finishMission)
        );
      })
    );

    return missionUnderConstruction;
  }
}
