/*
 * Builds an important solo mission around the eye totem at TOTEM_POS, offered only with the
 * oasis-map advancement and only while the "skeleton_king" group mission is unfinished. The
 * "dialogue" stage plays two lines. Their end action awakens the totems in the trigger box, sets
 * their ATTACK_RANGE to 40 and loads the "finish_totem" stage, which finishes the mission once the
 * ASSOCIATED_TOTEM NPC is dead. Both stages get the same stay-within-bounds task and the same
 * bounds-removal task.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_Cave_Totem extends SoloMissionBuilder {

    public static final String ASSOCIATED_TOTEM = "totem_ska_mountain_top_cave_1";
    public static final Vector3d TOTEM_POS = new Vector3d(2098,155,-1600);

    /**
     * This region serves as the stage region, the search box for totems and the zone the player
     * must stay within.
     */
    public final Region3d TRIGGER_AREA = new Region3d(Helpers.OVERWORLD_DIM, TOTEM_POS, 19);
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(TRIGGER_AREA);
    });

    @Override
    public String getName() { return "ska_mountain_top_cave_totem"; }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public boolean isImportant() {
        return true;
    }

    @Override
    public double getAutoFailDistance() { return 512; }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // The box is computed once, and the dialogue end action captures it to find the totems.
        AxisAlignedBB totemsAABB = Helpers.region3dToAxisAligned(TRIGGER_AREA);
        ServerWorld overworld = ServerHelper.overworld;
        SoloMission mission = new SoloMission(getName(), player);

        // Reuses SKA_Docks_Totem's warning text and a damage value computed for this player when
        // the mission is built; the 10 and 3.0 are passed on unchanged.
        StageTask stayWithinBoundsTask = MissionHelper.getStayWithinBoundsOrElseDamageStageTask(
                player, TRIGGER_AREA, SKA_Docks_Totem.STAY_WITHIN_BOUNDS_WARNING,
                SKA_Docks_Totem.getOutOfBoundsDamage(player), 10, 3.0
        ).setTag("totem_stay_within_bounds");
        // Runs once the totem is dead. It removes the bounds task by the tag set just above, then
        // adds a task that ends the mission hard when the player leaves TRIGGER_AREA expanded by
        // 10.
        StageTask removeBoundsTask = new StageTask((stageTask) -> {
            stageTask.getStage().removeStageTask("totem_stay_within_bounds");

            StageTask stopMissionOutsideTriggerRegionLeaveAfterTotemTask =
                    new StageTask((endTask) -> mission.endMissionHard())
                    .addCondition(new RegionCondition(player, TRIGGER_AREA.expand(10.0), RegionCondition.Type.OUTSIDE));
            stageTask.getStage().addStageTask(stopMissionOutsideTriggerRegionLeaveAfterTotemTask);
        }).addCondition(
                MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM)
        );

        mission.addStage(new Stage("dialogue", TRIGGER_AREA, (stage) -> {
            DialogueController.setDialogues(player, new Dialogues()
                    .add("script.nightmarecraft.skeleton_king.totem_5_1")
                    .add("script.nightmarecraft.skeleton_king.totem_5_2")
                    .setAllYAlign(DialogueAlignment.BOTTOM)
                    .setEndAction(() -> {
                        // Only EyeEvilTotemEntity instances inside the trigger box are collected
                        // and awakened.
                        List<EyeEvilTotemEntity> totems = overworld.func_217357_a(
                                EyeEvilTotemEntity.class,
                                totemsAABB
                        );
                        Helpers.awakenTotemsInAABBAndAttackPlayer(player, totems);
                        for (EyeEvilTotemEntity totem : totems) {
                            // Each collected totem gets 40 written to its ATTACK_RANGE parameter
                            // through func_184212_Q.
                            totem.func_184212_Q().func_187227_b(EyeEvilTotemEntity.ATTACK_RANGE, 40f);
                        }
                        // The next stage loads only after the dialogue ends, so finish_totem's
                        // death check starts after the totems are awakened.
                        mission.loadNextStage();
                    })
            );
        }));
        mission.addStage(new Stage("finish_totem", TRIGGER_AREA, (stage) -> {
        }).addStageTask(new StageTask((stageTask -> mission.finishMission())).addCondition(
                MissionHelper.getUniqueNPCDeadCondition(overworld, ASSOCIATED_TOTEM)
        )));

        // The loop runs after both stages exist and gives the same two task instances to each
        // stage, so a stage added after this loop would get neither.
        for (Stage stage : mission.getStages()) {
            stage.addStageTask(stayWithinBoundsTask);
            stage.addStageTask(removeBoundsTask);
        }

        return mission;
    }
}
