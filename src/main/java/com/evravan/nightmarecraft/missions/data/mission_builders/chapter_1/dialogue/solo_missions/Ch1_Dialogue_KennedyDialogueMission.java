/*
 * Drives the talks with the NPC Kennedy as one solo mission, with every stage tied to the same
 * area around Kennedy's spawn point. Each stage first tests a story advancement that marks its
 * step as done. If it is set, the stage calls loadNextStage, so a restarted mission fast-forwards
 * to the first unfinished step. Otherwise the stage opens a dialogue whose end action moves on,
 * defers or ends the mission. Progress is kept in the player's advancements and the saved mission
 * stage, not in this builder, and several branches stop the mission until the player returns.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

/**
 * getMission builds a fresh SoloMission on each call; the only field is the region, which every
 * mission this builder makes shares.
 */
public class Ch1_Dialogue_KennedyDialogueMission extends SoloMissionBuilder {
    /**
     * Every stage is given this region, built in the overworld from Kennedy's fixed spawn position
     * and the value 3.
     */
    public final Region3d KENNEDY_AREA = new Region3d(Helpers.OVERWORLD_DIM, UniqueNPCsSpawner.KENNEDY_POS.pos, 3);

    @Override
    public String getName() {
        return "kennedy_dialogue";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Starting is gated on the castle-access advancement alone; which stage actually acts
        // depends on the advancements checked inside each stage.
        return Helpers.hasAdvancement(player, ModAdvancements.ACCESS_CASTLE);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        // Kennedy is looked up once, when the mission is built, and that same reference is the
        // voice origin for every dialogue below.
        Entity kennedy = MissionHelper.getUniqueNPC(ServerHelper.overworld, "kennedy");

        return mission
                .addStage(new Stage("intro", KENNEDY_AREA, (stage) -> {
                    // Once Kennedy has asked for the dish, the opening line is skipped, so later
                    // starts go straight on.
                    if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_WANTS_DIVINE_DISH)) {
                        mission.loadNextStage();
                    } else
                        DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.kennedy_1").setNPCInteraction()
                                        .setAllVoOrigins(kennedy).setEndAction(mission::loadNextStage));
                }))
                .addStage(new Stage("dialogue_1", KENNEDY_AREA, (stage) -> {
                    // Skipped once the dish has been handed over; part 1 ends with
                    // endMissionOnNextStage rather than loadNextStage, unlike its neighbours.
                    if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH)) {
                        mission.loadNextStage();
                    } else
                        DialogueController.setDialogues(
                            player,
                            DialogueBuilder.getKennedy1DialoguesPart1(player, kennedy).setEndAction(mission::endMissionOnNextStage));
                }))
                .addStage(new Stage("take_divine_dish", KENNEDY_AREA, (stage) -> {
                    // Skipped when the dish was delivered, or when the tier-1 cake was already
                    // obtained, which covers a player who is further along.
                    if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH) ||
                            Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_1)) {
                        mission.loadNextStage();
                    } else {
                        // The dish must be held in hand; having it elsewhere in the inventory
                        // takes the other branch.
                        if (Helpers.isHoldingItem(player, ModItems.DIVINE_DISH.get())) {
                            // The advancement is granted before the item is removed and the
                            // dialogue starts, so even if the dialogue is cut short, a later run
                            // skips this stage through the check above.
                            Helpers.grantAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH);
                            Helpers.removeItem(player, ModItems.DIVINE_DISH.get(), 1);

                            DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.kennedy_6").setNPCInteraction().setAllVoOrigins(kennedy)
                                   .setEndAction(mission::loadNextStage)
                            );
                        } else {
                            // Without the dish, Kennedy's request plays; only when it finishes is
                            // KENNEDY_WANTS_DIVINE_DISH granted and the mission hard-ended, so the
                            // next start skips the intro.
                            DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.kennedy_5").setEndAction(() -> {
                                    Helpers.grantAdvancement(player, ModAdvancements.KENNEDY_WANTS_DIVINE_DISH);
                                    mission.endMissionHard();
                                }).setNPCInteraction().setAllVoOrigins(kennedy)
                            );
                        }
                    }
                }))
                .addStage(new Stage("give_supremacy_cake", KENNEDY_AREA, (stage) -> {
                    // Skipped once the tier-1 cake advancement exists; otherwise part 2 plays and
                    // its end loads the next stage.
                    if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_1)) {
                        mission.loadNextStage();
                    } else {
                        DialogueController.setDialogues(
                                player,
                                DialogueBuilder.getKennedy1Dialogues_part2(player, kennedy)
                                        .setEndAction(mission::loadNextStage)
                        );
                    }
                }))
                .addStage(new Stage("dialogue_2", KENNEDY_AREA, (stage) -> {
                    if (Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1)) {
                        mission.loadNextStage();
                    } else {
                        DialogueController.setDialogues(
                                player,
                                DialogueBuilder.getKennedy1Dialogues_part3(player, kennedy)
                                        .setEndAction(() -> {
                                            // After part 3 the mission is ended, and this
                                            // mission's saved stage for the player is set to
                                            // "choice_preparing"; that string must match the stage
                                            // name below exactly.
                                            mission.endMissionOnNextStageHard();

                                            MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), mission.getName(), "choice_preparing");
                                        })
                        );
                    }
                }))
                .addStage(new Stage("choice_preparing", KENNEDY_AREA, (stage) -> {
                    // Skipped once the magenta compass advancement exists.
                    if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS)) {
                        mission.loadNextStage();
                    } else {
                        // Three outcomes, all followed by a hard end. A player who has eaten the
                        // cake gets the choice screen. One with no tier-1 cake in the inventory is
                        // given one. One who has the cake but has not eaten it gets a reminder.
                        if (Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1)) {
                            DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.KENNEDY_PREPARED_ID);
                        } else if (!Helpers.hasItem(player, (stack) -> stack.func_77973_b() == ModItems.SUPREMACY_CAKE_TIER_1.get())) {
                            Helpers.giveItem(player, ModItems.SUPREMACY_CAKE_TIER_1.get(), 1);
                        } else {
                            player.func_145747_a(new StringTextComponent("Eat the cake I gave you so you can unlock its abilities."), player.func_110124_au());
                        }

                        mission.endMissionHard();
                    }
                }))
                .addStage(new Stage("prepared_dialogue", KENNEDY_AREA, (stage) -> {
                    // The three prepared dialogues are skipped one after another as the lightning
                    // spark, the magenta compass and the goat path map are obtained; each ends by
                    // loading the next stage.
                    if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_LIGHTNING_SPARK)) {
                        mission.loadNextStage();
                    } else {
                        DialogueController.setDialogues(
                            player,
                            DialogueBuilder.getKennedy2PreparedDialogues1(player, kennedy)
                                .setEndAction(mission::loadNextStage)
                        );
                    }
                }))
                .addStage(new Stage("prepared_dialogue_2", KENNEDY_AREA, (stage) -> {
                    if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS)) {
                        mission.loadNextStage();
                    } else {
                        DialogueController.setDialogues(
                                player,
                                DialogueBuilder.getKennedy2PreparedDialogues2(player, kennedy)
                                        .setEndAction(mission::loadNextStage)
                        );
                    }
                }))
                .addStage(new Stage("prepared_dialogue_3", KENNEDY_AREA, (stage) -> {
                    if (MissionHelper.goatPathMapObtained(player)) {
                        mission.loadNextStage();
                    } else {
                        DialogueController.setDialogues(
                                player,
                                DialogueBuilder.getKennedy2PreparedDialogues3(player, kennedy)
                                        .setEndAction(mission::loadNextStage)
                        );
                    }
                }))
                .addStage(new Stage("dialogue_3", KENNEDY_AREA, (stage) -> {
                    if (Helpers.hasAdvancement(player, ModAdvancements.GOLDEN_TICKET)) {
                        mission.loadNextStage();
                    } else {
                        // Without the zombie lord defeat the mission ends here; GOLDEN_TICKET
                        // skips this third Kennedy talk entirely.
                        if (Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD)) {
                            DialogueController.setDialogues(
                                    player,
                                    DialogueBuilder.getKennedy3Dialogues(player, kennedy)
                                            .setEndAction(mission::loadNextStage)
                            );
                        } else {
                            mission.endMissionHard();
                        }
                    }
                }))
                .addStage(new Stage("dialogue_4", KENNEDY_AREA, (stage) -> {
                    // Final stage: it only ends the mission, so nothing more happens with Kennedy
                    // after dialogue_3.
                    mission.endMissionHard();
                }))
                ;

    }
}
