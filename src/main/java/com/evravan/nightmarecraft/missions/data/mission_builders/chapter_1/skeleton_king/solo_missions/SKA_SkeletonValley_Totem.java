/*
 * Defines an important totem-fight mission with an auto-fail distance of 512. It needs the
 * OBTAIN_OASIS_MAP advancement. It runs six stages in order: an awakening dialogue, four skeleton
 * waves, and a final stage that finishes once the named totem is dead. Every stage carries a task
 * that damages the player for leaving the trigger area. It also carries a task that, once the
 * totem dies, removes that damage task and replaces it with one that ends the mission hard when
 * the player goes 10 beyond the area. The enemies set is shared by the wave spawns, which fill it,
 * and by each wave's HpCondition, which reads it.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SkeletonValley_Totem extends SoloMissionBuilder {
    /**
     * Both the bounds-removal task and the final stage look up the totem by this name with
     * getUniqueNPCDeadCondition.
     */
    public static final String ASSOCIATED_TOTEM = "totem_ska_skeleton_valley_1";

    public static final Vector3d TOTEM_POS = new Vector3d(2044, 121, -1720);

    public static final Vector3d SKELLIES_MIDDLE = new Vector3d(2049, 121, -1730);
    /**
     * The region is centred on SKELLIES_MIDDLE with the values 25, 100 and 25. It serves as the
     * trigger, as every stage's region, as the stay-inside bounds, and as the box for finding
     * totems.
     */
    public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, SKELLIES_MIDDLE, 25, 100, 25);

    /**
     * With the awakening stage and the finish stage added, the mission has 1 + 4 + 1 = 6 stages.
     */
    public final int WAVES_COUNT = 4;


    @Override
    public String getName() {
        return "ska_skeleton_valley_totem";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(TRIGGER_AREA);
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public double getAutoFailDistance() {
        return 512;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Converted once and reused in the first stage and in every wave to find the totems inside
        // the area.
        AxisAlignedBB totemsAABB = Helpers.region3dToAxisAligned(TRIGGER_AREA);
        ServerWorld overworld = ServerHelper.overworld;
        // Cleared at the start of each wave, so the HpCondition only sees the skeletons from the
        // current wave.
        Set<LivingEntity> enemies = new HashSet<>();
        SoloMission mission = new SoloMission(getName(), player);

        // Uses the warning and damage from SKA_Docks_Totem. The tag is what removeBoundsTask uses
        // to find and remove this task.
        StageTask stayWithinBoundsTask = MissionHelper.getStayWithinBoundsOrElseDamageStageTask(player, TRIGGER_AREA, SKA_Docks_Totem.STAY_WITHIN_BOUNDS_WARNING, SKA_Docks_Totem.getOutOfBoundsDamage(player), 10, 3.0)
                .setTag("totem_stay_within_bounds");
        

        // Runs once the named totem is dead. It only changes the stage that is current at that
        // moment, swapping the damage task for the leave check.
        StageTask removeBoundsTask = new StageTask(stageTask -> {
            stageTask.getStage().removeStageTask("totem_stay_within_bounds");
            // The area grows by 10 for this check, so the player can step a little past the old
            // bounds before the mission is ended.
            StageTask stopMissionOutsideTriggerRegionLeaveAfterTotemTask = new StageTask(endTask -> {
                mission.endMissionHard();
            }).addCondition(new RegionCondition(player, TRIGGER_AREA.expand(10), RegionCondition.Type.OUTSIDE));

            stageTask.getStage().addStageTask(stopMissionOutsideTriggerRegionLeaveAfterTotemTask);
        }).addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM));
        // This stage has no task that advances it. The next stage loads only from the dialogue's
        // end action.
        mission.addStage(new Stage("totem_awakens", TRIGGER_AREA, stage -> {
            Helpers.awakenTotemsInAABBAndAttackPlayer(player, overworld.func_217357_a(EyeEvilTotemEntity.class, totemsAABB));
            // Runs after a 0.5 delay on the Scheduler, keyed by the mission's UUID.
            Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.skeleton_king.totem_4_1")
                        .add("script.nightmarecraft.skeleton_king.totem_4_2")
                        .setAllYAlign(DialogueAlignment.BOTTOM)
                        .setEndAction(mission::loadNextStage));
            });
        }));

        // Builds stages skellies_wave_1 through skellies_wave_4. The wave number is used only in
        // the stage name.
        for (int wave = 1; wave <= WAVES_COUNT; wave++) {
            mission.addStage(new Stage("skellies_wave_" + wave, TRIGGER_AREA, stage -> {
                        enemies.clear();

                        List<EyeEvilTotemEntity> totems = overworld.func_217357_a(EyeEvilTotemEntity.class, totemsAABB);
                        // Totems are looked up again and re-awakened at the start of every wave.
                        Helpers.awakenTotemsInAABBAndAttackPlayer(player, totems);

                        for(EyeEvilTotemEntity totem : totems) {
                            // Writes 40 into each totem's ATTACK_RANGE parameter.
                            totem.func_184212_Q().func_187227_b(EyeEvilTotemEntity.ATTACK_RANGE, 40f);
                        }

                        // 25 skeletons per wave, 100 over all four waves.
                        for (int i = 0; i < 25; i++) {
                            // The cast applies to Math.random() before the multiplication, so the
                            // delay is a float in [0, 5).
                            Scheduler.schedule((float) Math.random() * 5, () -> {
                                // Each spawn is offset randomly around SKELLIES_MIDDLE, with the
                                // arguments 0 and 6.
                                Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(SKELLIES_MIDDLE, 0,6);
                                RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200741_ag, overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
                                // A mob joins enemies only when its delayed lambda runs, so for up
                                // to 5 after the wave starts the set can hold fewer than 25
                                // entries.
                                enemies.add((LivingEntity) riseSpawn.getEntity());
                                ((MobEntity) riseSpawn.getEntity()).field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity) riseSpawn.getEntity(), player));
                                // Uses the same rise speed as the cave missions.
                                riseSpawn.setSpeed(0.1523);
                                Scheduler.schedule(riseSpawn);
                            });
                        }
                    }, stage -> {
                    })
                    .addStageTask(new StageTask(task -> {
                        // Loads the next wave, or finish_totem after wave 4, once the HpCondition
                        // on enemies (less-or-equals 0) is met.
                        mission.loadNextStage();
                    }).addCondition(new HpCondition(enemies, 0, HpCondition.Type.VALUE, HpCondition.Operator.LESS_OR_EQUALS, true, 15))));
        }

        // The stage's start action does nothing. The mission finishes through the totem-dead task
        // alone.
        mission.addStage(new Stage("finish_totem", TRIGGER_AREA, stage -> {})
                .addStageTask(new StageTask(stageTask -> mission.finishMission())
                        .addCondition(MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM))));

        // The tasks are attached after every stage exists, so all six stages share the same two
        // StageTask instances.
        for(Stage stage : mission.getStages()) {
           stage.addStageTask(stayWithinBoundsTask);
           stage.addStageTask(removeBoundsTask);
        }

        return mission;
    }
}
