/*
 * Builds a daytime beach ambush whose single stage starts inside a 32-block radius of MIDDLE. Half
 * a time unit later, two werewolves and a sheep spawn with their AI cleared, and each werewolf
 * gets a catch goal that names the other as its partner and shares one Holder recording the
 * current thrower. When the player enters the inner 20-block radius, the single stage task resets
 * all three mobs to default AI and makes both werewolves target the player. It then drops tracking
 * of every mission entity and finishes the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.entities.goals.werewolf.WerewolfPlayCatchGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import javax.xml.ws.Holder;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class BeachFunAmbushMission extends SoloMissionBuilder {
  private static final Vector3d MIDDLE = new Vector3d(2461, 73, 133);

  private static final int RANGE_TRIGGER = 32;
  /**
   * Smaller than the trigger radius, so the catch game is in view before the player gets close
   * enough to start the attack.
   */
  private static final int RANGE_ATTACK = 20;

  private static final Region3d REGION_TRIGGER = new Region3d(Helpers.OVERWORLD_DIM, MIDDLE, RANGE_TRIGGER);
  private static final Region3d REGION_ATTACK = new Region3d(Helpers.OVERWORLD_DIM, MIDDLE, RANGE_ATTACK);

  private static final String WEREWOLF_1 = "werewolf_1";
  private static final PosAndRotation WEREWOLF_1_POS = new PosAndRotation(2465, 73, 129);

  private static final String WEREWOLF_2 = "werewolf_2";
  private static final PosAndRotation WEREWOLF_2_POS = new PosAndRotation(2458, 73, 138);

  private static final String SHEEP = "sheep";
  private static final PosAndRotation SHEEP_POS = new PosAndRotation(2464, 73, 130);

  /**
   * Read from ServerHelper.overworld once, when the builder is constructed, and passed to the
   * stage as its world.
   */
  final ServerWorld overworld = ServerHelper.overworld;

  @Override
  public String getName() {
    return "ambush_beach_fun";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return Collections.singleton(REGION_TRIGGER);
  }

  @Override
  public boolean checkRequirements(ServerPlayerEntity player) {
    // Can only spawn during the day
    return overworld.func_72935_r();
  }

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    // One stage with one task; the task's RegionCondition waits until the player is inside
    // REGION_ATTACK.
    return new SoloMission(getName(), player)
            .addStage(new Stage("playing_catch", REGION_TRIGGER, stage -> playingCatchStage(stage, overworld))
                    .addStageTask(new StageTask(task -> attackStageTask(task, player))
                            .addCondition(new RegionCondition(player, REGION_ATTACK, RegionCondition.Type.INSIDE)))
            );
  }

  private void playingCatchStage(final Stage stage, final ServerWorld world) {
    SoloMission mission = (SoloMission) stage.getMission();

    Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
      // Spawn werewolves
      WereWolfEntity wereWolf1 = MissionHelper.createMissionEntity(mission, WEREWOLF_1, ModEntityTypes.WEREWOLF.get(), world, WEREWOLF_1_POS);
      Helpers.clearMobAI(wereWolf1);

      WereWolfEntity wereWolf2 = MissionHelper.createMissionEntity(mission, WEREWOLF_2, ModEntityTypes.WEREWOLF.get(), world, WEREWOLF_2_POS);
      Helpers.clearMobAI(wereWolf2);

      // Set playing catch goals
      Holder<WereWolfEntity> thrower = new Holder<>(wereWolf1);
      // Each goal takes its own werewolf first and the partner second, mirrored in the next line.
      wereWolf1.field_70714_bg.func_75776_a(1, new WerewolfPlayCatchGoal(wereWolf1, wereWolf2, thrower));
      wereWolf2.field_70714_bg.func_75776_a(1, new WerewolfPlayCatchGoal(wereWolf2, wereWolf1, thrower));

      // Spawn sheep
      SheepEntity sheep = MissionHelper.createMissionEntity(mission, SHEEP, EntityType.field_200737_ac, world, SHEEP_POS);
      Helpers.clearMobAI(sheep);
    });
  }

  private void attackStageTask(final StageTask task, final ServerPlayerEntity player) {
    SoloMission mission = (SoloMission) task.getMission();

    // Set werewolves to attack
    WereWolfEntity wereWolf1 = (WereWolfEntity) mission.getMissionCreature(WEREWOLF_1);
    // Each werewolf's default AI is restored before its target is set to the player.
    Helpers.resetToDefaultAI(wereWolf1);
    wereWolf1.func_70624_b(player);

    WereWolfEntity wereWolf2 = (WereWolfEntity) mission.getMissionCreature(WEREWOLF_2);
    Helpers.resetToDefaultAI(wereWolf2);
    wereWolf2.func_70624_b(player);

    // Reset sheep to default AI
    SheepEntity sheep = (SheepEntity) mission.getMissionCreature(SHEEP);
    Helpers.resetToDefaultAI(sheep);

    // Finish mission
    mission.stopTrackingAllEntities();
    mission.finishMission();
  }
}
