/*
 * Builds a daytime ambush in which a lone bear cub, spawned half a time unit after the stage
 * starts with its AI cleared and tagged as a unique NPC, draws the player in. When the player gets
 * within 3 blocks, three adult bears spawn around it and BEARS_SPAWNED is set. After that the
 * mission can end in one of two ways. Feeding the cub uses up one food item, points the bears at
 * slimes and zombies, clears their current target and restores the cub's AI. Alternatively, an HP
 * condition over all the spawned bears removes the cub. The cub and the bears share the BEARS
 * group, and the adults are also kept in a per-mission set that the HP condition reads.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.passive.BearCubEntity;
import com.evravan.nightmarecraft.entities.passive.BearEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;

public class BabyBearLoveMission extends SoloMissionBuilder {
  /**
   * Centre of the 32-block start region, which serves as both the trigger region and the stage
   * region.
   */
  public static final PosAndRotation babyBearPos = new PosAndRotation(1425.58, 82, 634.025, 45.0F,  11.4F);
  public static final String BABY_BEAR = "baby_bear";
  public static final String BEARS_SPAWNED = "bears_spawned";
  public static final String BEARS = "bears";

  public final ServerWorld overworld = ServerHelper.overworld;

  public final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, babyBearPos.pos, 32);

  /**
   * Three spawn spots added by an instance initializer; the set's size also gives the bear count
   * passed to HpCondition.
   */
  public final Set<PosAndRotation> bearPositions = new HashSet<PosAndRotation>() {{
    add(new PosAndRotation(1421.7, 81, 632.53, -56.55F, 3.85F));
    add(new PosAndRotation(1425.21, 81, 630.35, -4.50F, -2.75F));
    add(new PosAndRotation(1423.76, 82, 637.01, -70.05F, 5.05F));
  }};

  @Override
  public String getName() {
    return "ambush_baby_bear_love";
  }

  @Override
  public boolean checkRequirements(ServerPlayerEntity player) {
    // Can only spawn during the day
    return overworld.func_72935_r();
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return Collections.singleton(startRegion);
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity theplayer) {
    SoloMission mission = new SoloMission(getName(), theplayer);

    // Created fresh on each getMission call, filled by the spawn task and read by HpCondition, so
    // separate missions never share bears.
    Set<LivingEntity> bears = new HashSet<>();

    return mission.addStage(new Stage("stranded", startRegion, (stage) -> {
      Scheduler.schedule(stage.getMissionUUID(), 0.5f, () -> {
        MobEntity babyBear = MissionHelper.createMissionEntity(mission, BABY_BEAR, ModEntityTypes.BEARCUB.get(), overworld, babyBearPos);

        // The cub joins the BEARS group too, so the feeding loop reaches it along with the adults.
        mission.groupMissionEntity(babyBear, BEARS);

        Helpers.clearMobAI(babyBear);

        MissionHelper.setEntityTag(babyBear, "unique_npc", BABY_BEAR);
      });
    })
            .registerEntityInteraction(BABY_BEAR, (stage, thePlayer, babyBear) -> {
              Mission misison = stage.getMission();

              // Before the adults spawn, interacting with the cub does nothing except return true.
              if (misison.getBoolean(BEARS_SPAWNED)) {
                Hand foodHand = Helpers.getFoodHand(thePlayer);

                if (foodHand != null) {
                  // Removes one item from the stack in the hand getFoodHand picked; with no food
                  // hand nothing changes.
                  thePlayer.func_184586_b(foodHand).func_190918_g(1);

                  // Iterates over a copy, so changes to the group during the loop do not disturb
                  // iteration.
                  for (Entity entity : new HashSet<Entity>(misison.getGroupedEntities(BEARS))) {
                    if (entity instanceof BearEntity) {
                      BearEntity bear = (BearEntity) entity;

                      // Existing NearestAttackableTargetGoal entries are removed before the slime
                      // and zombie ones are added, and the current target is cleared with null.
                      Helpers.clearSpecificGoal(bear.field_70715_bh, NearestAttackableTargetGoal.class);

                      bear.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(bear, SlimeEntity.class, true));
                      bear.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(bear, ZombieEntity.class, true));

                      bear.func_70624_b(null);
                    }

                    if (entity instanceof BearCubEntity) {
                      Helpers.resetMobDefaultAI((MobEntity) entity);
                    }
                  }

                  // The group is dissolved before finishing, so only this branch ungroups the
                  // bears.
                  misison.ungroupEntity(BEARS);
                  misison.finishMission();
                }
              }

              return true;
            })
            .addStageTask(new StageTask((stageTask) -> {
              SoloMission misison = (SoloMission) stageTask.getMission();

              for (PosAndRotation pos : bearPositions) {
                // Built with createMobEntity rather than createMissionEntity, so the adults have
                // no mission key and are reached only through the BEARS group and the local set.
                LivingEntity bear = MissionHelper.createMobEntity(ModEntityTypes.BEAR.get(), overworld, pos);

                stageTask.getMission().groupMissionEntity(bear, BEARS);

                bears.add(bear);
              }

              misison.setBoolean(BEARS_SPAWNED, true);
            })
                    .addCondition(new NearbyEntityCondition(theplayer, 3, BABY_BEAR, true))
            )
            .addStageTask(new StageTask((stageTask) -> {
              // Runs once HpCondition, built from the bears set, a threshold of 0 with
              // LESS_OR_EQUALS and a count of bearPositions.size() (3), holds.
              LivingEntity babyBear = (LivingEntity) mission.getMissionEntity(BABY_BEAR);

              if (babyBear != null) {
                // Tracking by tag stops before the cub is acted on; finishMission runs even when
                // the cub lookup returns null.
                mission.stopTrackingTag(BABY_BEAR);
                babyBear.func_174812_G();
              }

              mission.finishMission();
            })
                    .addCondition(new HpCondition(bears, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, bearPositions.size()))
            )

    );
  }
}
