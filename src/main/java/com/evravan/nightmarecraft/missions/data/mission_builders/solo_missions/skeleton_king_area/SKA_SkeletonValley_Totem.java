/*
 * Runs a totem fight in a valley once the player enters a 25-block area around the skeleton
 * centre. The first stage waits 0.5, plays two totem dialogue lines, then awakens the eye totems
 * inside the area's bounding box and moves on. Four wave stages follow: each spawns 25 rising mobs
 * near the centre that keep targeting the player, and it advances once the HpCondition over the
 * shared enemies set is met. The mission finishes after wave 4, and the totems are set back to
 * idle both there and in the mission end action.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SkeletonValley_Totem extends SoloMissionBuilder {

  public static final Vector3d TOTEM_POS = new Vector3d(2041, 126, -1717);

  public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2049, 121, -1730);
  public final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, SKELLIES_MIDDLE, 25D);

  public final int WAVES_COUNT = 4;

  @Override
  public String getName() {
    return "ska_skeleton_valley_totem";
  }

  @Override
  public Collection<Region3d> getTriggerRegions() {
    return Collections.singleton(MISSION_AREA);
  }

  @Override
  public boolean isImportant() { return true; }

  @Override
  public boolean hasCheckpoints() {return false;}

  @Override
  public SoloMission getMission(ServerPlayerEntity player) {
    // The box is computed once from MISSION_AREA, and the same box is used to find totems when
    // awakening them and when idling them.
    AxisAlignedBB totemAABB = Helpers.region3dToAxisAligned(MISSION_AREA);
    ServerWorld overworld = ServerHelper.overworld;
    // One set is shared by every wave. It is cleared when each wave starts, so the HpCondition
    // only sees that wave's spawns.
    Set<LivingEntity> enemies = new HashSet<>();

    SoloMission mission = new SoloMission(getName(), player);

    mission.addStage(
      new Stage("totem_awakens", MISSION_AREA, stage -> {
        // The dialogue is scheduled under the mission's UUID with a 0.5 delay after the stage
        // starts.
        Scheduler.schedule(mission.getUuid(), 0.5F, schedule -> {
          DialogueController.setDialogues(
            player,
            new Dialogues()
              .add("script.nightmarecraft.skeleton_king.totem_4_1")
              .add("script.nightmarecraft.skeleton_king.totem_4_2")
              .setEndAction(() -> {
                // Awakens the EyeEvilTotemEntity instances found in totemAABB and points them at
                // the player. loadNextStage follows, so wave 1 only begins after the dialogue
                // ends.
                Helpers.awakenTotemsInAABBAndAttackPlayer(player, overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));

                mission.loadNextStage();
              })
          );
        });
      })
    );

    // Loops i from 1 to 4 to create stages skellies_wave_1 through skellies_wave_4, each built
    // from the same template.
    for(int i = 1; i <= WAVES_COUNT; i++) {
      mission.addStage(
        new Stage("skellies_wave_" + i, MISSION_AREA, stage -> {
          enemies.clear();

          // Each wave schedules 25 spawns, each with its own delay of Math.random() * 5, which
          // lies in [0, 5).
          for(int j = 0; j < 25; j++) {
            Scheduler.schedule((float) Math.random() * 5F, () -> {
              // Each spawn point is a random offset of 0 to 6 from SKELLIES_MIDDLE.
              Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0D, 6D);
              RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

              // The entity joins enemies before the rise is scheduled, so the HpCondition tracks
              // it from the start. A priority-0 PersistentTargetGoal then aims it at this player.
              enemies.add((LivingEntity)riseSpawn.getEntity());

              ((MobEntity)riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));

              riseSpawn.setSpeed(0.1523D);
              Scheduler.schedule(riseSpawn);
            });
          }
        }, stage -> {})
          .addStageTask(new StageTask(stageTask -> {
            // The task runs when the HpCondition over enemies holds, using threshold 0 and
            // LESS_OR_EQUALS on the VALUE type. Waves 1 to 3 load the next wave. After wave 4,
            // hasNextStage is false, so the totems idle and the mission finishes.
            if(mission.hasNextStage()) {
              mission.loadNextStage();
            } else {
              Helpers.setTotemsToIdle(overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));

              mission.finishMission();
            }
          }).addCondition(new HpCondition(enemies, 0F, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15)))
      );
    }

    // The end action idles the totems again, so they are reset by the mission's end action and not
    // only by the last wave's task.
    mission.setEndAction(finishedMission -> {
      Helpers.setTotemsToIdle(overworld.func_217357_a(EyeEvilTotemEntity.class, totemAABB));
    });

    return mission;
  }
}
