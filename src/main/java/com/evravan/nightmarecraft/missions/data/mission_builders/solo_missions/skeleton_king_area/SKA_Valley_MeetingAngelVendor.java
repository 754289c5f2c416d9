/*
 * Builds a solo mission in which a unique angel vendor NPC greets the player, walks a fixed
 * waypoint path that ends beside bedPos, and then hands over an Uzi. getMission chains one stage
 * start action and a series of stage tasks, and each task's condition gates the next step. The
 * first task is a greeting once the player is within 5 blocks. Next is a follow phase that
 * switches between walking the path and watching the player, depending on a 10-block distance.
 * Last is a closing talk once the vendor stands inside tentArea. Later tasks fetch the vendor
 * through the mission tag ANGEL_VENDOR. The finish action releases the targeting protection set at
 * stage start.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.FollowPathGoal;
import com.evravan.nightmarecraft.entities.goals.missions.LookAtTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.triggers.EntityInfo;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Valley_MeetingAngelVendor extends SoloMissionBuilder {

  /**
   * Spawn point and facing of the vendor; the start region is centred on this position, and the
   * first waypoint lies a few blocks away from it.
   */
  static final PosAndRotation angelVendorPos =
      new PosAndRotation(2328.6, 85, -2335.88, -222f, 0.0f);

  final PosAndRotation angelVendorTentPos =
      new PosAndRotation(2318.645935804412, 91, -2232.4964211560164, -177.75032f, 3.599969f);

  final Vector3d bedPos = new Vector3d(2319, 91, -2230);

  final static String ANGEL_VENDOR = "angel_vendor_1";

  /**
   * Waypoints in order of rising z, from near the spawn point to beside bedPos. The last entry
   * repeats the one before it, and getPathFromZ's end bound drops that final copy, so a returned
   * path still ends at the repeated point.
   */
  static final List<BlockPos> angelVendorPath = Helpers.make(new ArrayList<>(), path -> {
    path.add(new BlockPos(2328, 85, -2331));
    path.add(new BlockPos(2323, 85, -2318));
    path.add(new BlockPos(2318, 85, -2302));
    path.add(new BlockPos(2315, 85, -2281));
    path.add(new BlockPos(2315, 87, -2268));
    path.add(new BlockPos(2317, 90, -2258));
    path.add(new BlockPos(2319, 91, -2244));
    path.add(new BlockPos(2320, 91, -2232));
    path.add(new BlockPos(2320, 91, -2232));
  });

  /**
   * Radius-16 region around the spawn point, used both as the only trigger region and as the
   * stage's region; tentArea, radius 10 around bedPos, is what the last stage task waits for the
   * vendor to enter.
   */
  final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, angelVendorPos.pos, 16);
  final Region3d tentArea = new Region3d(Helpers.OVERWORLD_DIM, bedPos, 10);

  final ServerWorld overworld = ServerHelper.overworld;

  final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(startArea));

  @Override
  public String getName() {
    return "ska_valley_meeting_angel_vendor";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return triggerRegions;
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    UUID playerUUID = player.func_110124_au();
    SoloMission mission = new SoloMission(getName(), player);

    return mission
        .addStage(
            new Stage("meeting", startArea, (stage) -> {
              // Paired with the unprotect call in the finish action; both calls use the mission's
              // player UUID.
              MobTargetLimiter.protectCreatureFromTargeting(mission.getPlayerUUID());

              MissionHelper.removeUniqueNPCs(overworld, ANGEL_VENDOR);

              Entity angelVendor = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC(ANGEL_VENDOR, new EntityInfo(ModEntityTypes.ANGEL_VENDOR, angelVendorPos));
              // Tagging the new entity lets later tasks fetch it with
              // getMissionEntity(ANGEL_VENDOR).
              mission.tagEntity(angelVendor, ANGEL_VENDOR);

              // Sent as a packet to this player's client only, with volume and pitch both 1.
              PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(),
                  SoundInit.soundMap.get("7_unicorn").getRegistryName(), SoundCategory.MUSIC.toString(),
                  1 , // Volume
                  1.0f, // Pitch
                  true, false));
            }).addStageTask(new StageTask((stageTask) -> {
              // Runs once the player is within 5 blocks of the vendor. The greeting's end action
              // adds two more tasks to the same stage, both tested against a 10-block radius
              // around the vendor, one with the last flag true and one with it false.
              MobEntity angelVendor = (MobEntity) mission.getMissionEntity(ANGEL_VENDOR);
              DialogueController.setDialogues(player, new Dialogues()
                  .add("script.nightmarecraft.angel_vendor_1_1")
                  .setAllVoOrigins(angelVendor)
                  .setNPCInteraction()
                  .setEndAction(() -> {
                    // Within range, the vendor drops its goals and walks the rest of the path at
                    // speed 1.3251. The path is cut at the vendor's current z, so a walk started
                    // again after a pause continues from the next waypoint ahead; for example, at
                    // z = -2290 it starts at (2315, 85, -2281).
                    stageTask.getStage().addStageTask(new StageTask((withinFollowStageTask) -> {
                      Helpers.clearMobAI(angelVendor);
                      angelVendor.field_70714_bg.func_75776_a(0,
                          new FollowPathGoal(angelVendor, getPathFromZ(angelVendor.func_226281_cx_()), 1.3251, true));
                      // Both follow tasks are reset after each run, so they can alternate as the
                      // player moves in and out of range.
                      withinFollowStageTask.reset();
                    }).addCondition(new NearbyEntityCondition(player, 10, ANGEL_VENDOR, true)));
                    stageTask.getStage().addStageTask(new StageTask((outsideFollowStageTask) -> {
                      Helpers.clearMobAI(angelVendor);
                      // Out of range, the vendor stops walking and only turns toward the player.
                      angelVendor.field_70714_bg.func_75776_a(0, new LookAtTargetGoal(angelVendor, player, 0.5));
                      outsideFollowStageTask.reset();
                    }).addCondition(new NearbyEntityCondition(player, 10, ANGEL_VENDOR, false)));
                  })
              );
            }).addCondition(new NearbyEntityCondition(player, 5, ANGEL_VENDOR, true)))
        .addStageTask(new StageTask((stageTask) -> {
          // Fires when the vendor is inside tentArea; restoring the default AI ends whichever
          // follow or look goal was set above, and the vendor then turns to the player.
          MobEntity angelVendor = (MobEntity) mission.getMissionEntity(ANGEL_VENDOR);
          Helpers.resetMobDefaultAI(angelVendor);
          angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
          // The closing talk waits until the player is within 5 blocks, and it turns the vendor
          // toward the player again because the player may have moved in the meantime.
          stageTask.getStage().addStageTask(new StageTask((talkStageTask) -> {
            angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
            DialogueController.setDialogues(player, new Dialogues()
                .add(new Dialogue("script.nightmarecraft.angel_vendor_1_2")
                    .setEndAction(() -> {
                      // Runs at the end of the first closing line. The item tag gets an "ammo"
                      // entry set to the gun's max ammo, so the Uzi arrives loaded. Tracking stops
                      // here, before the last line plays, and the finish action looks the vendor
                      // up by unique-NPC name rather than through the mission.
                      ItemStack uzi = new ItemStack(ModItems.UZI);
                      uzi.func_196082_o().func_74768_a("ammo", ModItems.UZI.getMaxAmmo());
                      Helpers.giveItem(player, uzi);
                      mission.stopTrackingAllEntities();
                    }))
                .add("script.nightmarecraft.angel_vendor_1_3")
                .setAllVoOrigins(angelVendor)
                .setNPCInteraction()
                .setEndAction(() -> mission.finishMission())
            );
          }).addCondition(new NearbyEntityCondition(player, 5, ANGEL_VENDOR, true)));
        }).addCondition(new RegionCondition(ANGEL_VENDOR, tentArea, RegionCondition.Type.INSIDE))))
        .setFinishAction(m -> {
          // The lookup can return null, and turning the vendor is then skipped, but the targeting
          // protection is released either way.
          MobEntity angelVendor = (MobEntity) MissionHelper.getUniqueNPC(overworld, ANGEL_VENDOR);
          if (angelVendor != null) {
            angelVendor.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
            angelVendor.field_70128_L = false;
          }
          MobTargetLimiter.unprotectCreatureFromTargeting(mission.getPlayerUUID());
        });
  }

  // Remaining path starting at the first point beyond the given z coordinate
  private static List<BlockPos> getPathFromZ(double posZ) {
    // Returns a subList view of the shared static path. It runs from the first waypoint whose z is
    // greater than posZ, up to but not including the last entry. Example: posZ = -2335.88 matches
    // index 0 and yields entries 0 to 7; posZ = -2290 yields entries 3 to 7.
    for (BlockPos pos : angelVendorPath) {
      if (pos.func_177952_p() > posZ) {
        return angelVendorPath.subList(
            angelVendorPath.indexOf(pos),
            angelVendorPath.size() - 1);
      }
    }
    // When posZ is at or beyond -2232, the last waypoint's z, no point qualifies and the vendor
    // gets an empty path.
    return Collections.emptyList();
  }
}
