/*
 * Runs the chapter 2 conversation with the general as a five-stage solo mission. Only a player who
 * has finished the TRex_Chapter2Text light mission can start it. Every stage first looks up the
 * general's NPC and ends the mission hard if the lookup returns null. The stages go from an
 * opening dialogue, to trading two quest items for a voucher, to a second dialogue that hands out
 * a requirements book. A check stage then reissues missing rewards and opens a choice screen, and
 * an end action on the mission releases the player's frozen movement.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.dialogues;

import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.t_rex.light_missions.TRex_Chapter2Text;
import com.evravan.nightmarecraft.missions.req_checker.ReqChecker;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

/**
 * Builds a new SoloMission per player from fixed stage lambdas. The static fields are shared by
 * every mission instance.
 */
public class Ch2_Dialogue_GeneralDuncanDialogueMission extends SoloMissionBuilder {

    /**
     * Box in the overworld between the two corner vectors. Every stage is built with this one
     * region, so the whole conversation uses the same area.
     */
    private static final Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-185, 129, 539),
            new Vector3d(-176, 134, 544));
    /**
     * Evaluates to "chapter_2_general_duncan_dialogue". It is public so other code can name this
     * mission by the same string that getName returns.
     */
    public static final String MISSION_NAME = "chapter_2_" + "general_duncan_dialogue";
    public static final PosAndRotation generalDuncanPos = new PosAndRotation(-177.5, 130, 541.5);

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Gated per player on the chapter 2 light mission having finished, while that light
        // mission is itself gated on a group mission, so the two checks chain the story in order.
        return MissionSavedData.isLightMissionFinished(player.func_110124_au(), TRex_Chapter2Text.class);
    }

    @Override
    public String getName() {
        return MISSION_NAME;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // A fresh mission is created on each call, and every stage lambda below captures this
        // player and this mission instance.
        SoloMission mission = new SoloMission(getName(), player);
        // Read once here and captured by each stage lambda for its NPC lookup.
        ServerWorld overworld = ServerHelper.overworld;
        mission.addStage(
                    new Stage("before_take_soul_and_eye", missionArea, (stage) -> {
                        // A null result ends the mission hard and returns before any dialogue is
                        // set. The four stages below repeat this guard.
                        MobEntity duncan = MissionHelper.getUniqueNPC(overworld, "general_duncan");
                        if (duncan == null) {
                            mission.endMissionHard();
                            return;
                        }
                        // Twenty-nine lines play in the order they are added, with the three
                        // .player_ keys placed between the general's numbered lines. When the
                        // dialogue ends, the end action calls endMissionOnNextStageHard instead of
                        // loading the next stage itself.
                        DialogueController.setDialogues(player, getDialogues()
                                .add("script.nightmarecraft.chapter_2.general_duncan_1")
                                .add("script.nightmarecraft.chapter_2.general_duncan_2")
                                .add("script.nightmarecraft.chapter_2.general_duncan_3")
                                .add("script.nightmarecraft.chapter_2.general_duncan_4")
                                .add("script.nightmarecraft.chapter_2.general_duncan_5")
                                .add("script.nightmarecraft.chapter_2.general_duncan_6")
                                .add("script.nightmarecraft.chapter_2.general_duncan_7")
                                .add("script.nightmarecraft.chapter_2.general_duncan_8")
                                .add("script.nightmarecraft.chapter_2.general_duncan_9")
                                .add("script.nightmarecraft.chapter_2.general_duncan_10")
                                .add("script.nightmarecraft.chapter_2.general_duncan.player_1")
                                .add("script.nightmarecraft.chapter_2.general_duncan_11")
                                .add("script.nightmarecraft.chapter_2.general_duncan_12")
                                .add("script.nightmarecraft.chapter_2.general_duncan_13")
                                .add("script.nightmarecraft.chapter_2.general_duncan_14")
                                .add("script.nightmarecraft.chapter_2.general_duncan_15")
                                .add("script.nightmarecraft.chapter_2.general_duncan_16")
                                .add("script.nightmarecraft.chapter_2.general_duncan.player_2")
                                .add("script.nightmarecraft.chapter_2.general_duncan_17")
                                .add("script.nightmarecraft.chapter_2.general_duncan_18")
                                .add("script.nightmarecraft.chapter_2.general_duncan_19")
                                .add("script.nightmarecraft.chapter_2.general_duncan_20")
                                .add("script.nightmarecraft.chapter_2.general_duncan_21")
                                .add("script.nightmarecraft.chapter_2.general_duncan.player_3")
                                .add("script.nightmarecraft.chapter_2.general_duncan_22")
                                .add("script.nightmarecraft.chapter_2.general_duncan_23")
                                .add("script.nightmarecraft.chapter_2.general_duncan_24")
                                .add("script.nightmarecraft.chapter_2.general_duncan_25")
                                .add("script.nightmarecraft.chapter_2.general_duncan_26")
                                .setEndAction(mission::endMissionOnNextStageHard)
                        );
                    }))
                .addStage(new Stage("take_soul_and_eye", missionArea, (stage -> {
                    MobEntity duncan = MissionHelper.getUniqueNPC(overworld, "general_duncan");
                    if (duncan == null) {
                        mission.endMissionHard();
                        return;
                    }
                    // Both items must be somewhere in the inventory and at least one must be in
                    // hand. For example, holding the soul with the eye in any slot passes, but
                    // carrying both with neither held falls to the else branch and ends the
                    // mission hard.
                    if (Helpers.hasItem(player, ModItems.SOUL_OF_CONTAGION.get()) &&
                            Helpers.hasItem(player, ModItems.EYE_OF_EVIL.get()) &&
                            (Helpers.isHoldingItem(player, ModItems.SOUL_OF_CONTAGION.get()) || Helpers.isHoldingItem(player, ModItems.EYE_OF_EVIL.get()))) {
                        // Both items are removed only after the whole check has passed, so a
                        // failed attempt leaves the inventory as it was.
                        Helpers.removeItem(player, ModItems.SOUL_OF_CONTAGION.get());
                        Helpers.removeItem(player, ModItems.EYE_OF_EVIL.get());
                        // The general is shown holding the soul in his main hand and the eye in
                        // his off hand, each passed with the same argument 8.
                        Helpers.temporarilySetEntityItem(duncan, EquipmentSlotType.MAINHAND, ModItems.SOUL_OF_CONTAGION.get(), 8);
                        Helpers.temporarilySetEntityItem(duncan, EquipmentSlotType.OFFHAND, ModItems.EYE_OF_EVIL.get(), 8);
                        // The voucher is the reward for handing over both items. loadNextStage
                        // then moves on to the stage added after this one.
                        Helpers.giveItem(player, ModItems.SUPREMACY_VOUCHER.get());
                        mission.loadNextStage();
                    } else
                        mission.endMissionHard();
                })))
                .addStage(new Stage("pre_req_dialogue", missionArea, (stage -> {
                    MobEntity duncan = MissionHelper.getUniqueNPC(overworld, "general_duncan");
                    if (duncan == null) {
                        mission.endMissionHard();
                        return;
                    }
                    // Nineteen lines, and player_3 is the same key already used in the first
                    // dialogue.
                    DialogueController.setDialogues(player, getDialogues()
                            .add("script.nightmarecraft.chapter_2.general_duncan_27")
                            .add("script.nightmarecraft.chapter_2.general_duncan_28")
                            .add("script.nightmarecraft.chapter_2.general_duncan_29")
                            .add("script.nightmarecraft.chapter_2.general_duncan_30")
                            .add("script.nightmarecraft.chapter_2.general_duncan_31")
                            .add("script.nightmarecraft.chapter_2.general_duncan_32")
                            .add("script.nightmarecraft.chapter_2.general_duncan_33")
                            .add("script.nightmarecraft.chapter_2.general_duncan_34")
                            .add("script.nightmarecraft.chapter_2.general_duncan_35")
                            .add("script.nightmarecraft.chapter_2.general_duncan_36")
                            .add("script.nightmarecraft.chapter_2.general_duncan_37")
                            .add("script.nightmarecraft.chapter_2.general_duncan_38")
                            .add("script.nightmarecraft.chapter_2.general_duncan_39")
                            .add("script.nightmarecraft.chapter_2.general_duncan_40")
                            .add("script.nightmarecraft.chapter_2.general_duncan_41")
                            .add("script.nightmarecraft.chapter_2.general_duncan_42")
                            .add("script.nightmarecraft.chapter_2.general_duncan.player_3")
                            .add("script.nightmarecraft.chapter_2.general_duncan_43")
                            .add("script.nightmarecraft.chapter_2.general_duncan_44")
                            .setEndAction(() -> {
                                // Uses the untitled toBook() form, and the next stage is loaded
                                // only after the book is given. req_check below builds its book
                                // with an explicit title and author instead.
                                Helpers.giveItem(player, ReqChecker.getReqChecker("general_duncan").toBook());
                                mission.loadNextStage();
                            }));
                })))
                .addStage(new Stage("req_check", missionArea, stage -> {
                    MobEntity duncan = MissionHelper.getUniqueNPC(overworld, "general_duncan");
                    if (duncan == null) {
                        mission.endMissionHard();
                        return;
                    }
                    // Gives another voucher only while the player lacks the
                    // OBTAIN_SUPREMACY_CAKE_2_VOUCHER advancement. Once that advancement is
                    // granted, this stage hands out no more vouchers.
                    if (!Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_2_VOUCHER)) {
                        Helpers.giveItem(player, ModItems.SUPREMACY_VOUCHER.get());
                    }
                    // Scans the inventory for any written book titled "Required Gear And Items".
                    // Only when none is found is a new one built with that title and "General
                    // Duncan" as author, so repeat visits do not stack copies.
                    if (!Helpers.hasItem(player, stack -> Helpers.isWrittenBookWithTitle(stack, "Required Gear And Items"))) {
                        Helpers.giveItem(player, ReqChecker.getReqChecker("general_duncan").toBook("Required Gear And Items", "General Duncan"));
                    }
                    // Opens the prepared choice screen and then ends the mission hard at once.
                    // This stage never calls loadNextStage, so it does not lead into
                    // prepared_dialogue by itself.
                    DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.GENERAL_DUNCAN_PREPARED_ID);
                    mission.endMissionHard();
                }))
                .addStage(new Stage("prepared_dialogue", missionArea, stage -> {
                    MobEntity duncan = MissionHelper.getUniqueNPC(overworld, "general_duncan");
                    if (duncan == null) {
                        mission.endMissionHard();
                        return;
                    }
                    // Sends the literal text "ready!" to the player with false as the second
                    // argument, then ends the mission hard.
                    player.func_146105_b(new StringTextComponent("ready!"), false);
                    mission.endMissionHard();
                }))
                .addEndAction(endedMission -> MovementController.setPlayerFrozen(player, false, false));
        return mission;
    }

    /**
     * Each call returns a new builder with bottom alignment and NPC interaction set, so the two
     * dialogue stages add their lines to separate objects.
     */
    public Dialogues getDialogues() {
        return new Dialogues().setAllYAlign(DialogueAlignment.BOTTOM).setNPCInteraction();
    }
}
