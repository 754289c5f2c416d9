/*
 * Builds a daytime ambush around a fixed overworld point, made of one stage whose three stage
 * tasks run one after another, each held back by its own condition. On stage start a goat spawns
 * with its default AI cleared and follows the player. When it comes within 3 blocks it stops,
 * faces the player, plays its idle sound and sets GOAT_REACHED_PLAYER. That flag lets the dragon
 * spawn and follow the goat. Once the dragon is within 5 blocks, the goat is attached under it and
 * carried toward a point above the middle, and a delayed block hands the dragon its default AI
 * aimed at the player and finishes the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.entities.goals.missions.FollowEntityGoal;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;

public class BaaaaaaaaaadTimingMission extends SoloMissionBuilder {
  /**
   * Shared centre of the trigger region (radius 16), the stage region (radius 64) and the dragon's
   * sky goal.
   */
  public static final Vector3d missionMiddle = new Vector3d(2309.8, 83, 14.4);

  public static final String GOAT = "goat";
  /**
   * Mission boolean written only by the first task and read only by the second task's condition,
   * which makes the second task wait for the first.
   */
  public static final String GOAT_REACHED_PLAYER = "goat_reached_player";
  public static final PosAndRotation goatPos = new PosAndRotation(2263.37, 86, -1.44, (float) -31.79, (float) 9.400042);
  public static final String DRAGON = "dragon";
  public static final PosAndRotation dragonPos = new PosAndRotation(2243.46, 180, 37.41, (float) 207.89, (float) 61.45);
  /**
   * Read from ServerHelper.overworld once, when the builder is constructed, so it keeps whatever
   * world that field held at that moment.
   */
  final ServerWorld overworld = ServerHelper.overworld;

  @Override
  public String getName() {
    return "ambush_baaaaaaaaaad_timing";
  }

  @Override
  public boolean checkRequirements(ServerPlayerEntity player) {
    // Can only spawn during the day
    return overworld.func_72935_r();
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    // The trigger radius of 16 is smaller than the stage radius of 64, so the player must come
    // close to start the mission but can move well away before leaving the stage region.
    return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 16));
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    Region3d missionRegion = new Region3d(Helpers.OVERWORLD_DIM, missionMiddle, 64);

    SoloMission mission = new SoloMission(getName(), player);

    // The first lambda runs when the stage starts and spawns the goat; the second lambda is empty.
    return mission.addStage(new Stage("baaaaaaaaaa", missionRegion, (stage) -> {
      // Spawn goat
      MobEntity goat = MissionHelper.createMissionEntity(mission, GOAT, ModEntityTypes.MOUNTAINGOAT.get(), overworld, goatPos);
      MobEntityDuck goatDuck = Helpers.getDuck(goat);

      // Default AI is cleared before the follow goal is added, so following the player is all the
      // goat does until the first task clears its goals.
      goatDuck.clearDefaultAI();

      goat.field_70714_bg.func_75776_a(0, new FollowEntityGoal(goat, player, 2.5, 1d, true, true));
    }, (stage) -> {
    })
            .addStageTask(new StageTask((stageTask) -> {
              // If the goat is gone the lookup returns null, the flag is never set, and the later
              // tasks never run.
              MobEntity goat = mission.getMissionCreature(GOAT);

              if (goat != null) {
                MobEntityDuck goatDuck = Helpers.getDuck(goat);

                goatDuck.clearCurrentGoals();

                goat.func_70671_ap().func_75651_a(player, goat.func_184649_cE() + 20, goat.func_70646_bf());

                goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 1f, Helpers.getRandomPitch());

                // Nothing else sets this flag, so the dragon task is reached only through this
                // branch.
                mission.setBoolean(GOAT_REACHED_PLAYER, true);
              }
            })
                    .addCondition(new NearbyEntityCondition(player, 3, GOAT, true))
            )
            .addStageTask(new StageTask((stageTask) -> {
              MobEntity dragon = MissionHelper.createMissionEntity(mission, DRAGON, ModEntityTypes.FIREDRAGON.get(), overworld, dragonPos);
              // A direct cast, unlike Helpers.getDuck elsewhere; it assumes the spawned dragon
              // implements MobEntityDuck.
              MobEntityDuck dragonDuck = (MobEntityDuck) dragon;

              // The mission only starts by day, per checkRequirements, so the dragon is shielded
              // from the mod's daylight burn from the moment it spawns.
              dragonDuck.setProtectedFromNMCDaylightBurn(true);
              dragonDuck.clearCurrentGoals();

              MobEntity goat = mission.getMissionCreature(GOAT);

              if (goat != null) {
                // Following the goat is what brings the dragon within the 5 blocks the third
                // task's condition waits for.
                dragon.field_70714_bg.func_75776_a(0, new FollowEntityGoal(dragon, goat, 1.5, 0, true, true));

                MobEntityDuck goatDuck = Helpers.getDuck(goat);

                goatDuck.clearCurrentGoals();

                goat.func_70671_ap().func_75651_a(player, goat.func_184649_cE() + 20, goat.func_70646_bf());

                goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 1f, Helpers.getRandomPitch());
              }
            })
                    .addCondition(new LambdaCondition((stageTask -> stageTask.getMission().getBoolean(GOAT_REACHED_PLAYER))))
            )
            .addStageTask(new StageTask((stageTask) -> {
              MobEntity goat = mission.getMissionCreature(GOAT);
              // The cast assumes the DRAGON entry is a DragonBaseEntity; the null check below
              // skips the whole carry if either creature is missing.
              DragonBaseEntity dragon = (DragonBaseEntity) mission.getMissionCreature(DRAGON);

              if (goat != null && dragon != null) {
                MobEntityDuck goatDuck = Helpers.getDuck(goat);
                goatDuck.clearCurrentGoals();

                MobEntityDuck dragonDuck = (MobEntityDuck) dragon;
                dragonDuck.clearCurrentGoals();

                // BlockPos floors each component, so (2309.8, 83, 14.4) becomes (2309, 83, 14)
                // before the offset of 40 is applied.
                BlockPos skyGoal = (new BlockPos(missionMiddle)).func_177981_b(40);
                dragon.func_70661_as().func_75484_a(Helpers.blockPosListToPath(skyGoal), 1);

                // Only scheduled here: the sound, gravity change and attach below run first, and
                // this block runs 3 units later under the mission's UUID, ending the carry and the
                // mission together.
                Scheduler.schedule(mission.getUuid(), 3, () -> {
                  goat.func_70606_j(0);

                  dragonDuck.resetDefaultAI();
                  dragon.func_70661_as().func_75499_g();

                  dragon.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(dragon, player));

                  // The dragon is dropped from mission tracking, and its drops are enabled below,
                  // before finishMission, with its player target already added.
                  mission.stopTrackingEntity(dragon);

                  dragon.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(dragon, player));
                  dragonDuck.setProtectedFromNMCDaylightBurn(true);
                  dragonDuck.setDropsEnabled(true);

                  mission.finishMission();
                });

                goat.func_184185_a(SoundInit.soundMap.get("mountain_goat_idle"), 2f, Helpers.getRandomPitch());

                // Zeroes the goat's ENTITY_GRAVITY attribute so it is not pulled down while
                // attached.
                goat.func_110148_a(ForgeMod.ENTITY_GRAVITY.get()).func_111128_a(0f);
                // Attaches the goat to the dragon with offset arguments 0, 2, 0.
                AttachController.attach(goat, dragon, 0, 2, 0);
              }
            }).addCondition(new NearbyEntityCondition(DRAGON, 5, GOAT, true)))

    );
  }
}
