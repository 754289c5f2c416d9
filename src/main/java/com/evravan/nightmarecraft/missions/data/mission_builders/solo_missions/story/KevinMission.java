/*
 * Builds a short, optional story mission with the NPC Kevin, started from a fixed box in the
 * overworld once the player has the magenta compass advancement. Stages call each other by name
 * with loadStage, not in the order they are added, and most run their body through
 * Scheduler.schedule with a 0.5 delay keyed by the mission's uuid. The first visit trades the
 * magenta compass for a goat path map, grants that advancement, then stops in pause_mission. A
 * later visit with the goat path map advancement jumps to the crimson branch, trades the crimson
 * compass for an oasis map and grants that advancement. A finish action grants both map
 * advancements.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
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

public class KevinMission extends SoloMissionBuilder
{
    /**
     * Opposite corners of the box the player must be inside for the mission and its stages to
     * trigger.
     */
    private static final Vector3d missionBound1 = new Vector3d(-74, 69, 604);
    private static final Vector3d missionBound2 = new Vector3d(-80, 66, 597);
    final PosAndRotation kevinPos = new PosAndRotation(-79.5, 67, 601.5);
    final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);
    final Region3d startArea = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
    /**
     * A set holding only startArea, returned as the mission's trigger regions.
     */
    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), (list) -> list.add(startArea));

    @Override
    public String getName()
    {
        return "kevin";
    }

    @Override
    public boolean isImportant()
    {
        return false;
    }

    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }

    @Override
    public boolean restartsOnDeath() { return true; }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS))
        {
            return true;
        }

        return false;
    }

    @Override
    public int getAttemptToStartFrequency() {
        return 5;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        player.func_184614_ca().func_77973_b();
        player.func_184592_cb().func_77973_b();

        // Runs each time the mission is built for a player, before any stage starts.
        UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("captain_marty");

        SoloMission mission = new SoloMission(this.getName(), player);
        mission.getUuid();

        return mission.addStage(new Stage("kevin_dialogue_1", startArea, (stage) ->
        {
            // The 0.5 delay, keyed by the mission uuid, defers the stage body; the same pattern
            // repeats in most stages below.
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                // A player who already got the goat path map is on a second visit and goes to the
                // crimson branch instead of repeating the first exchange.
                if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP))
                {
                    mission.loadStage("kevin_check_next_interaction_crimson");
                    return;
                }

                // The player's item must be exactly the magenta compass item, compared with
                // equals, for Kevin's first line to play.
                if (player.func_184614_ca().func_77973_b().equals(ModItems.MAGENTA_COMPASS.get()))
                {
                    DialogueController.setDialogues(player, new Dialogues()
                            .add("script.nightmarecraft.kevin_1")
                            .setAllVoOrigins(mission.getMissionEntity("kevin"))
                            .setNPCInteraction()
                            .setImportant(false)
                            .setEndAction(() ->
                            {
                                mission.loadStage("kevin_take_magenta_compass");
                            }));
                }
                else
                {
                    // Without the compass in hand the mission ends without any dialogue.
                    mission.endMission();
                }
            });
        })).addStage(new Stage("kevin_take_magenta_compass", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                // One compass is taken before moving on; the stage does not check the removal
                // result.
                Helpers.removeItem(player, ModItems.MAGENTA_COMPASS.get(), 1);
                mission.loadStage("kevin_dialogue_2");
            });
        })).addStage(new Stage("kevin_dialogue_2", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.kevin_1_1")
                        .add("script.nightmarecraft.kevin_1_2")
                        .setAllVoOrigins(mission.getMissionEntity("kevin"))
                        .setNPCInteraction()
                        .setImportant(false)
                        .setEndAction(() ->
                        {
                            mission.loadStage("kevin_give_goat_path_map");
                        }));
            });
        })).addStage(new Stage("kevin_give_goat_path_map", startArea, (stage) ->
        {
            // Pulls the player back into the start area if they walked out, before the map is
            // given.
            mission.teleportPlayersToStartIfOutside();

            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                // The map is built for this player and handed straight over, and the next dialogue
                // follows in the same scheduled call.
                Helpers.giveItem(player, EntityInteractionHandler.makeGoatPathMap(player));
                mission.loadStage("kevin_dialogue_3");
            });
        })).addStage(new Stage("kevin_dialogue_3", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.kevin_1_3")
                        .add("script.nightmarecraft.kevin_1_4")
                        .setAllVoOrigins(mission.getMissionEntity("kevin"))
                        .setNPCInteraction()
                        .setImportant(false)
                        .setEndAction(() ->
                        {
                            // Granted only after the dialogue finishes, so this advancement marks
                            // the first exchange as complete and sends later visits to the crimson
                            // branch.
                            Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP);
                            mission.loadStage("pause_mission");
                        }));
            });
        })).addStage(new Stage("pause_mission", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                // Ends the first visit; the crimson branch is reached only on a new start.
                mission.endMission();
            });
        })).addStage(new Stage("kevin_check_next_interaction_crimson", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                // Both conditions are needed: the crimson compass advancement and the crimson
                // compass item itself as the player's item; either missing ends the mission.
                if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_CRIMSON_COMPASS) && player.func_184614_ca().func_77973_b().equals(ModItems.CRIMSON_COMPASS.get()))
                {
                    mission.loadStage("kevin_dialogue_4");
                }
                else
                {
                    mission.endMission();
                }
            });
        })).addStage(new Stage("kevin_dialogue_4", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.kevin_2")
                        .setAllVoOrigins(mission.getMissionEntity("kevin"))
                        .setNPCInteraction()
                        .setImportant(false)
                        .setEndAction(() ->
                        {
                            mission.loadStage("kevin_take_crimson_compass");
                        }));
            });
        })).addStage(new Stage("kevin_take_crimson_compass", startArea, (stage) ->
        {
            // The only stage that runs without the scheduled delay: the compass is removed and the
            // next dialogue loads at once.
            Helpers.removeItem(player, ModItems.CRIMSON_COMPASS.get(), 1);
            mission.loadStage("kevin_dialogue_5");
        })).addStage(new Stage("kevin_dialogue_5", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.kevin_2_1")
                        .add("script.nightmarecraft.kevin_2_2")
                        .add("script.nightmarecraft.kevin_2_3")
                        .add("script.nightmarecraft.kevin_3")
                        .add("script.nightmarecraft.kevin_3_1")
                        .add("script.nightmarecraft.kevin.player_1")
                        .add("script.nightmarecraft.kevin_4")
                        .setAllVoOrigins(mission.getMissionEntity("kevin"))
                        .setNPCInteraction()
                        .setImportant(false)
                        .setEndAction(() ->
                        {
                            mission.loadStage("kevin_give_oasis_map");
                        }));
            });
        })).addStage(new Stage("kevin_give_oasis_map", startArea, (stage) ->
        {
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                Helpers.giveItem(player, EntityInteractionHandler.makeOasisMap(player));
                mission.loadStage("kevin_dialogue_6");
            });
        })).addStage(new Stage("kevin_dialogue_6", startArea, (stage) ->
        {
            // Unlike the earlier dialogues this one does not call setImportant(false), so it keeps
            // whatever importance Dialogues uses by default.
            Scheduler.schedule(mission.getUuid(), 0.5f, () ->
            {
                DialogueController.setDialogues(player, new Dialogues()
                        .add("script.nightmarecraft.kevin_4_1")
                        .add("script.nightmarecraft.kevin_4_2")
                        .add("script.nightmarecraft.kevin_5")
                        .add("script.nightmarecraft.kevin_5_1")
                        .add("script.nightmarecraft.kevin_5_2")
                        .setAllVoOrigins(mission.getMissionEntity("kevin"))
                        .setNPCInteraction()
                        .setEndAction(() ->
                        {
                            // The oasis map advancement is granted only after the whole closing
                            // dialogue.
                            Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
                            mission.loadStage("kevin_check_next_interaction");
                        }));
            });
        })).addStage(new Stage("kevin_check_next_interaction", startArea, (stage) ->
        {
            // Final stage of the crimson branch; it stops the mission straight away.
            mission.endMission();
        })).addFinishAction((miss) ->
        {
            Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
            Helpers.grantAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP);
        });
    }
}
