/*
 * Runs the optional exchange with the NPC Kevin, who takes the magenta compass for a goat path map
 * and later the crimson compass for an oasis map. Every stage uses the same small box around
 * Kevin's position. Most stages defer their work with a 0.5 Scheduler delay keyed on the mission's
 * UUID. Each stage moves on by naming the next one in loadStage, so the stage name strings are
 * part of the control flow. The mission ends whenever the needed compass is not in hand, and a
 * finish action grants both map advancements.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * getMission creates a fresh SoloMission on each call, while the region fields are shared by every
 * mission this builder makes.
 */
public class Ch1_Dialogue_KevinMission extends SoloMissionBuilder {
    final PosAndRotation kevinPos = new PosAndRotation(-79.5, 67, 601.5);
    final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

    /**
     * Opposite corners of the trigger box: x from -80 to -74, y from 66 to 69, z from 597 to 604,
     * which contains kevinPos (-79.5, 67, 601.5).
     */
    private static final Vector3d missionBound1 = new Vector3d(-74.0, 69.0, 604.0);
    private static final Vector3d missionBound2 = new Vector3d(-80.0, 66.0, 597.0);

    final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
    /**
     * The start area is the only trigger region, and getTriggerRegions returns this set as it is.
     */
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(startArea);
    });


    @Override
    public String getName() {
        return "kevin";
    }

    @Override
    public boolean isImportant() {
        // Not important, matching the setImportant(false) flag on most of its dialogues.
        return false;
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public boolean restartsOnDeath() {
        // Returns true, so a player who dies during the mission has it restarted.
        return true;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only players who already have the magenta compass advancement are eligible; holding the
        // compass is checked separately in the first stage.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS);
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 5;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        return mission
                .addStage(new Stage("kevin_dialogue_1", startArea, (stage) -> {
                    // The 0.5 delay used throughout runs each step a little after its stage loads;
                    // scheduling under the mission's UUID ties the task to this mission.
                    Scheduler.schedule(mission.getUuid(), 0.5D, () -> {
                        // A player who already has the goat path map skips the magenta trade and
                        // goes straight to the crimson check.
                        if (MissionHelper.goatPathMapObtained(player)) {
                            mission.loadStage("kevin_check_next_interaction_crimson");
                        } else {
                            // Having the magenta advancement is not enough: the compass must be in
                            // hand, or the mission ends until its next start attempt.
                            if (Helpers.isHoldingItem(player, ModItems.MAGENTA_COMPASS.get())) {
                                DialogueController.setDialogues(
                                    player,
                                    new Dialogues().add("script.nightmarecraft.kevin_1").setAllVoOrigins(mission.getMissionEntity("kevin"))
                                            .setNPCInteraction().setImportant(false).setEndAction(() -> mission.loadStage("kevin_take_magenta_compass"))

                            );
                            } else {
                                mission.endMission();
                            }
                        }
                    });
                }))
                .addStage(new Stage("kevin_take_magenta_compass", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        // Takes one magenta compass only after kevin_1 has finished, then
                        // continues to the next dialogue.
                        Helpers.removeItem(player, ModItems.MAGENTA_COMPASS.get(), 1);

                        mission.loadStage("kevin_dialogue_2");
                    });
                }))
                .addStage(new Stage("kevin_dialogue_2", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5D, () -> DialogueController.setDialogues(
                            player,
                            new Dialogues().add("script.nightmarecraft.kevin_1_1").add("script.nightmarecraft.kevin_1_2").
                                    setAllVoOrigins(mission.getMissionEntity("kevin")).setNPCInteraction()
                                    .setImportant(false).setEndAction(() -> mission.loadStage("kevin_give_goat_path_map"))
                    ));
                }))
                .addStage(new Stage("kevin_give_goat_path_map", startArea, (stage) -> {
                    // Wait to make sure the player is around
                    mission.teleportPlayersToStartIfOutside();

                    // The map is built for this player before it is given, and
                    // OBTAIN_GOAT_PATH_MAP is granted alongside it.
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        Helpers.giveItem(player, EntityInteractionHandler.makeGoatPathMap(player));
                        Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP);

                        mission.loadStage("kevin_dialogue_3");
                    });
                }))
                .addStage(new Stage("kevin_dialogue_3", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.kevin_1_3").add("script.nightmarecraft.kevin_1_4")
                                        .setAllVoOrigins(mission.getMissionEntity("kevin")).setNPCInteraction().setImportant(false)
                                        .setEndAction(() -> mission.loadStage("kevin_check_next_interaction_crimson"))
                        );
                    });
                }))
                .addStage(new Stage("kevin_check_next_interaction_crimson", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        // Both conditions are required, the crimson compass advancement and the
                        // compass held in hand; otherwise the mission ends here, which is where
                        // repeat visits stop until both hold.
                        if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_CRIMSON_COMPASS) && Helpers.isHoldingItem(player, ModItems.CRIMSON_COMPASS.get())) {
                            mission.loadStage("kevin_dialogue_4");
                        } else {
                            mission.endMission();
                        }
                    });
                }))
                .addStage(new Stage("kevin_dialogue_4", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.kevin_2").setAllVoOrigins(mission.getMissionEntity("kevin"))
                                        .setNPCInteraction().setImportant(false).setEndAction(() -> mission.loadStage("kevin_take_crimson_compass"))

                        );
                    });
                }))
                .addStage(new Stage("kevin_take_crimson_compass", startArea, (stage) -> {
                    // Unlike the other stages, this one acts at once with no scheduled delay,
                    // removing one crimson compass before loading the long dialogue.
                    Helpers.removeItem(player, ModItems.CRIMSON_COMPASS.get(), 1);

                    mission.loadStage("kevin_dialogue_5");
                }))
                .addStage(new Stage("kevin_dialogue_5", startArea, (stage) -> {
                    // Seven script lines play in order, including one player line, before the
                    // oasis map is handed over.
                    Scheduler.schedule(mission.getUuid(), 0.5D, () -> DialogueController.setDialogues(
                            player,
                            new Dialogues().add("script.nightmarecraft.kevin_2_1").add("script.nightmarecraft.kevin_2_2")
                                    .add("script.nightmarecraft.kevin_2_3").add("script.nightmarecraft.kevin_3").add("script.nightmarecraft.kevin_3_1")
                                    .add("script.nightmarecraft.kevin.player_1").add("script.nightmarecraft.kevin_4")
                                    .setAllVoOrigins(mission.getMissionEntity("kevin")).setNPCInteraction().setImportant(false)
                                    .setEndAction(() -> mission.loadStage("kevin_give_oasis_map"))
                    ));
                }))
                .addStage(new Stage("kevin_give_oasis_map", startArea, (stage) -> {
                    Scheduler.schedule(mission.getUuid(), 0.5, () -> {
                        // Same pattern as the goat path map: the map is built for this player,
                        // given, OBTAIN_OASIS_MAP is granted, and then the next stage loads.
                        Helpers.giveItem(player, EntityInteractionHandler.makeOasisMap(player));
                        Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);

                        mission.loadStage("kevin_dialogue_6");
                    });
                }))
                .addStage(new Stage("kevin_dialogue_6", startArea, (stage) -> {
                    // This last dialogue does not call setImportant(false), unlike Kevin's other
                    // dialogues.
                    Scheduler.schedule(mission.getUuid(), 0.5D, () -> DialogueController.setDialogues(
                                    player,
                                    new Dialogues().add("script.nightmarecraft.kevin_4_1").add("script.nightmarecraft.kevin_4_2")
                                            .add("script.nightmarecraft.kevin_5").add("script.nightmarecraft.kevin_5_1")
                                            .add("script.nightmarecraft.kevin_5_2").setAllVoOrigins(mission.getMissionEntity("kevin"))
                                            .setNPCInteraction().setEndAction(() -> {
                                                // Failsafe to grant the oasis map advancement
                                                Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
                                                mission.loadStage("kevin_check_next_interaction");
                                            })
                            ));
                }))
                .addStage(new Stage("kevin_check_next_interaction", startArea, (stage) -> {
                    // Terminal stage; it only ends the mission, and the finish action below grants
                    // both map advancements again.
                    mission.endMission();
                }))
                .addFinishAction((finishedMission) -> {
                    // Failsafe so both map advancements are granted
                    Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
                    Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP);
                });
    }
}
