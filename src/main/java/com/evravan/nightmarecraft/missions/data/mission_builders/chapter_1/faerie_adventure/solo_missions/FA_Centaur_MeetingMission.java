/*
 * Runs a three-stage solo mission that starts when a player holding the special blood vial comes
 * within 5 blocks of the meeting point. The intro stage plays centaur dialogue, and the next stage
 * takes the vial. The last stage plays more dialogue, then hands over a requirement book and a
 * garden map and removes the centaur. Each stage start protects the player from mob targeting, and
 * the end action lifts that protection. Every stage that needs the centaur ends the mission when
 * it is missing.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.passive.CentaurEntity;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;

public class FA_Centaur_MeetingMission extends SoloMissionBuilder {

    public static final String ASSOCIATED_CENTAUR = "centaur_adventure_centaur_meeting";

    public static final PosAndRotation CENTAUR_ADVENTURE_CENTAUR_MEETING_POS = new PosAndRotation(
            -85.91109859992142, 115.53292827534491, 1530.392761510954,
            135.75845F, 10.050009F);

    /**
     * Sphere of radius 5 around the meeting position; it is also the trigger region of all three
     * stages.
     */
    public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, CENTAUR_ADVENTURE_CENTAUR_MEETING_POS.pos, 5D);

    public static final Collection<Region3d> triggerRegions = Lists.newArrayList(triggerRegion);

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // The requirement is holding the vial, so a player who has it but isn't holding it won't
        // start the mission.
        return Helpers.isHoldingItem(player, ModItems.SPECIAL_BLOOD_VIAL.get());
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public double getAutoFailDistance() {
        // Distance returned to the base builder as the automatic failure threshold.
        return 30;
    }

    @Override
    @Nullable
    public String getTimeTrackerKey() {
        return "faerie_adventure";
    }

    @Override
    public String getName() {
        return "fa_centaur_meeting";
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        // The centaur is looked up by key each time the stage runs, and a null result ends the
        // mission at once.
        mission.addStage(new Stage("intro", triggerRegion, (introStage) -> {
            CentaurEntity centaur = (CentaurEntity) MissionHelper.getUniqueNPC(overworld, ASSOCIATED_CENTAUR);

            if (centaur == null) {
                mission.endMissionHard();
                return;
            }

            // Passes 1 here, while the later stages pass 20.
            FA_Faerie_MeetingMission.restartFaerieTime(player, 1);

            DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
                    .add("script.nightmarecraft.faerie_adventure.centaur_1")
                    .add("script.nightmarecraft.faerie_adventure.centaur_2")
                    .add("script.nightmarecraft.faerie_adventure.centaur_3")
                    .setEndAction(mission::endMissionOnNextStageHard));
        }));

        mission.addStage(new Stage("take_blood_vial", triggerRegion, (takeVialStage) -> {
            // This stage proceeds only when getTriggeredByRegion is null; a stage reached through
            // a region trigger ends the mission instead.
            Region3d triggeredByRegion = mission.getTriggeredByRegion();
            if (triggeredByRegion != null) {
                mission.endMissionHard();
                return;
            }

            // The vial must actually be removed for the mission to advance; if removal fails, the
            // mission ends without the reward dialogue.
            if (Helpers.removeItem(player, ModItems.SPECIAL_BLOOD_VIAL.get())) {
                FA_Faerie_MeetingMission.restartFaerieTime(player, 20);
                mission.loadNextStage();
            } else {
                mission.endMissionHard();
            }
        }));

        mission.addStage(new Stage("after_blood_vial_taken_dialogue", triggerRegion, (dialogueStage) -> {
            // Looks the centaur up again rather than reusing the intro's reference, since this
            // stage runs in a separate callback.
            CentaurEntity centaur = (CentaurEntity) MissionHelper.getUniqueNPC(overworld, ASSOCIATED_CENTAUR);

            if (centaur == null) {
                mission.endMissionHard();
                return;
            }

            DialogueController.setDialogues(player, Dialogues.newNPCDialogues(centaur)
                    .add("script.nightmarecraft.faerie_adventure.centaur_4")
                    .add("script.nightmarecraft.faerie_adventure.centaur_5")
                    .add("script.nightmarecraft.faerie_adventure.centaur_6")
                    .add("script.nightmarecraft.faerie_adventure.centaur_7")
                    .add("script.nightmarecraft.faerie_adventure.centaur_8")
                    .setEndAction(() -> {
                        // The rewards are given only in the dialogue's end action, after all five
                        // lines have played, and the centaur is removed after them.
                        Helpers.giveItem(player, ReqChecker.getReqChecker("fa_centaur_supplies_req").toBook());
                        Helpers.giveItem(player, EntityInteractionHandler.makeCentaurForestGardenMap(player));
                        FA_Faerie_MeetingMission.restartFaerieTime(player, 20);
                        centaur.func_70106_y();
                        mission.loadNextStage();
                    }));
        }));

        // Runs after all three stages are added, so each stage start re-applies the targeting
        // protection.
        for (Stage stage: mission.getStages()) {
            stage.addStartAction((startingStage) -> MobTargetLimiter.protectCreatureFromTargeting(player));
        }

        // Lifts the protection however the mission ends, including the early endMissionHard calls.
        mission.addEndAction((endedMission) -> MobTargetLimiter.unprotectCreatureFromTargeting(player));

        return mission;
    }
}
