/*
 * Runs a staged conversation with the captain_marty NPC for players who hold the oasis map
 * advancement. The NPC is spawned once while the mission is built, and every dialogue uses that
 * entity as its voice origin. Stages move forward only through dialogue end actions: a first talk
 * about a shield, a check that the player carries a diamond shield, a reward item and a closing
 * talk. Advancements record progress so a later start skips the first talk. The finish action
 * grants all three progress advancements.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;

public class CaptainMartyMission extends SoloMissionBuilder {

    /**
     * Where the captain stands; the start area is radius 3 around this point.
     */
    public static final PosAndRotation captainPos = new PosAndRotation(-58D, 68D, 574.5D);

    public final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, captainPos.pos, 3);
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(startArea));

    public @Override String getName() { return "captain_marty"; }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player){
        // Only players holding OBTAIN_OASIS_MAP can start this mission.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    public @Override boolean restartsOnDeath() { return true; }

    public @Override int getAttemptToStartFrequency() { return 10; } 

    public @Override Collection<Region3d> getTriggerRegions() { return triggerRegions; }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Spawned before the stages are built, so every stage shares this entity as its dialogue
        // voice origin.
        Entity captainMarty = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("captain_marty");

        final SoloMission mission = new SoloMission(getName(), player);
        return mission
            .addStage(new Stage("go_get_shield", startArea, stage -> {
                // Players who already heard the first talk go straight to the shield check.
                if (Helpers.hasAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD)) {
                    mission.loadNextStage();
                    return;
                }
                
                // Every dialogue here waits 0.5 on the scheduler, keyed to this mission's uuid.
                Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                    DialogueController.setDialogues(player, DialogueBuilder.getCaptainMartyMission1Part1Dialogues(player).setEndAction(() -> {
                        // The advancement is granted before moving on, so a later run takes the
                        // skip branch above.
                        Helpers.grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD);
                        mission.loadNextStage();
                    }).setNPCInteraction().setAllVoOrigins(captainMarty));
                });
            }))
            .addStage(new Stage("take_shield", startArea, stage -> {
                // A run started through a trigger region ends here, so the shield check only
                // happens when getTriggeredByRegion returns null.
                if (mission.getTriggeredByRegion() != null) {
                    mission.endMission();
                    return;
                }

                Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                    // With a diamond shield the advancement is recorded and the next stage loads;
                    // without one, the marty_4_2 line plays and the mission ends.
                    if (Helpers.hasItem(player, ModItems.DIAMOND_SHIELD.get())) {
                        DialogueController.setDialogues(player, new Dialogues()
                                        .add("script.nightmarecraft.captain.marty_5").setNPCInteraction().setAllVoOrigins(captainMarty).setEndAction(() -> {
                                            Helpers.grantAdvancement(player, ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD);
                                            mission.loadNextStage();
                        }));
                    }
                    else {
                        DialogueController.setDialogues(player, new Dialogues()
                                        .add("script.nightmarecraft.captain.marty_4_2").setNPCInteraction().setAllVoOrigins(captainMarty).setEndAction(() -> {
                                            mission.endMission();
                        }));
                    }
                });
            }))
            .addStage(new Stage("shield_seen", startArea, stage -> {
                Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                    DialogueController.setDialogues(player, new Dialogues()
                                    .add("script.nightmarecraft.captain.marty_5_1")
                                    .add("script.nightmarecraft.captain.marty_5_2").setNPCInteraction().setAllVoOrigins(captainMarty).setEndAction(() -> {
                                        // The reward item is given only after both lines end, and
                                        // before the next stage loads.
                                        Helpers.giveItem(player, Items.field_151124_az);
                                        mission.loadNextStage();
                    }));
                });              
            }))
            .addStage(new Stage("boat_given", startArea, stage -> {
                Scheduler.schedule(mission.getUuid(), 0.5f, schedule -> {
                    DialogueController.setDialogues(player, new Dialogues()
                                    .add("script.nightmarecraft.captain.marty_6")
                                    .add("script.nightmarecraft.captain.marty_6_1").setNPCInteraction().setAllVoOrigins(captainMarty).setEndAction(() -> {
                                        // Grants CAPTAIN_MARTY_M1COMPLETE after the two closing
                                        // lines.
                                        Helpers.grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
                                        mission.loadNextStage();
                    }));
                });     
            }))
            .addStage(new Stage("captain_marty_check_next_interaction", startArea, stage -> {
                // The last stage calls endMission right away, with no dialogue.
                mission.endMission();
            }))
            .addFinishAction(finishedMission -> {
                // When the mission finishes, all three progress advancements are granted together,
                // so the player holds each one even if a stage was skipped.
                Helpers.grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD);
                Helpers.grantAdvancement(player, ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD);
                Helpers.grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
            });
    }

}
