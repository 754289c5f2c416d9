/*
 * Builds a one-stage solo mission that starts when the player enters a 4-block region around
 * angelPos. At stage start it protects the player from targeting and spawns the unique NPC
 * "angel_vendor_2". It then queues two dialogue lines voiced from that NPC. The first line's
 * callback gives an Uzi, the end of the dialogue finishes the mission, and the mission's end
 * action lifts the protection again.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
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
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_MeetingTentAngel extends SoloMissionBuilder {

  public static final PosAndRotation angelPos =
      new PosAndRotation(2181.5, 138, -1803.5, -190.856f, 12.272963f);

  final Region3d angelRegion = new Region3d(Helpers.OVERWORLD_DIM, angelPos.pos, 4);

  final ServerWorld overworld = ServerHelper.overworld;

  final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(angelRegion));

  @Override
  public String getName() {
    return "ska_valley_meeting_tent_angel";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return triggerRegions;
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    SoloMission mission = new SoloMission(getName(), player);

    return (SoloMission) mission
        .addStage(
            new Stage("angel", angelRegion, (stage) -> {
              MobTargetLimiter.protectCreatureFromTargeting(mission.getPlayerUUID());
              Entity angel = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("angel_vendor_2");
              DialogueController.setDialogues(player, new Dialogues()
                  .add("script.nightmarecraft.angel_vendor_2_1", () -> {
                    // ModItems.UZI is read through get() here, and the "ammo" tag is set to that
                    // item's max ammo so the gun is given loaded once the first line is reached.
                    ItemStack uzi = new ItemStack(ModItems.UZI.get());
                    uzi.func_196082_o().func_74768_a("ammo", ModItems.UZI.get().getMaxAmmo());
                    Helpers.giveItem(player, uzi);
                  })
                  .add("script.nightmarecraft.angel_vendor_2_2")
                  .setEndAction(() -> mission.finishMission())
                  .setAllVoOrigins(angel)
                  .setNPCInteraction()
              );
            })
        ).addEndAction((m) -> {
          // Undoes the protection added at stage start, keyed by the same player UUID.
          MobTargetLimiter.unprotectCreatureFromTargeting(mission.getPlayerUUID());
        });
  }
}
