/*
 * Defines the solo mission in which a faerie first meets the player inside the safehouse trigger
 * region. The mission is available only between two stages of the Kennedy dialogue mission. Its
 * one stage spawns the faerie beside the player at eye height, then opens a twenty-line dialogue
 * after a short scheduled delay. A repeating stage task keeps the faerie facing the player at the
 * player's eye height. When the dialogue ends, the mission finishes: the player receives a beach
 * map, bread and an advancement, and the faerie adventure time tracker is restarted.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_KennedyDialogueMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class FA_Faerie_MeetingMission extends SoloMissionBuilder
{
    /**
     * Key under which the faerie is registered with the mission; the stage start and the stage
     * task must both use this same string to reach the same creature.
     */
    public static final String FAEIRIE = "faerie";
    
    /**
     * Shares the unicorn mission's safehouse region, so both missions trigger on the same area.
     */
    private static final Region3d triggerRegion = Intro_UnicornMission.safehouseRegion;
    /**
     * Built once and returned as-is by getTriggerRegions, so every mission instance gets the same
     * set object.
     */
    private static final Set<Region3d> triggerRegions = Sets.newHashSet(triggerRegion);
    
    public static final BlockPos BEACH_POS = new BlockPos(72, 68, 2276);
    
    @Override
    public String getName()
    {
        return "fa_meet_the_faerie";
    }
    
    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        // Both checks use the Kennedy mission's registered name, so the mission is offered after
        // "choice_preparing" is reached and stops being offered once "prepared_dialogue" is
        // reached.
        String kennedyMissionName = MissionsProvider.getMissionName(Ch1_Dialogue_KennedyDialogueMission.class);
        return MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), kennedyMissionName,
                "choice_preparing") &&
                !MissionSavedData.wasSoloMissionStageReached(player.func_110124_au(), kennedyMissionName,
                        "prepared_dialogue");
    }
    
    @Override
    public Collection<Region3d> getTriggerRegions()
    {
        return triggerRegions;
    }
    
    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(getName(), player);
        // All entity creation and collision checks in this stage run against the overworld,
        // whichever world the player is in.
        ServerWorld overworld = ServerHelper.overworld;
        
        mission.addStage(
                new Stage("meeting", triggerRegion, stage -> {
                    // Paired with the unprotect call in the end action, so the protection lasts
                    // only while the mission runs.
                    MobTargetLimiter.protectCreatureFromTargeting(player);
                    // Horizontal reach from the player's eye point at which the faerie first
                    // appears.
                    double dist = 1.523;
                    // Starts at the player's position raised by func_70047_e, then adds the
                    // func_70040_Z vector after func_72432_b, with dist passed for x and z and 1
                    // for y.
                    Vector3d faeriePos = player.func_213303_ch().func_72441_c(0, player.func_70047_e(), 0)
                            .func_178787_e(
                                    player.func_70040_Z().func_72432_b()
                                            .func_216372_d(dist, 1, dist)
                            );
                    
                    FairyEntity faerie = MissionHelper.createMissionEntity(mission, FAEIRIE,
                            ModEntityTypes.FAIRY.get(), overworld, new PosAndRotation(faeriePos));
                    
                    faerie.func_189654_d(true);
                    faerie.field_70145_X = true;
                    faerie.setAvoidBlocks(false);
                    
                    // Reads the position back from the created entity, so the collision fallback
                    // below starts from where the faerie actually is.
                    faeriePos = faerie.func_213303_ch();
                    
                    // If the overworld check on the faerie fails, the computed spot is replaced by
                    // the first nearby space the helper finds for it.
                    if (!overworld.func_226669_j_(faerie))
                    {
                        faeriePos = Helpers.getFirstNearbySpaceForEntity(faerie);
                    }
                    
                    // Keeps only x and z from the chosen spot and forces y to the player's
                    // func_226278_cu_ plus func_70047_e, the same offset added at spawn, so a
                    // fallback spot cannot leave the faerie above or below the player's eyes.
                    faeriePos = new Vector3d(faeriePos.func_82615_a(), player.func_226278_cu_() + player.func_70047_e(), faeriePos.func_82616_c());
                    
                    Helpers.setEntityPos(faerie, faeriePos);
                    // Runs only after the final position is set, so the cleared AI starts from the
                    // placed spot.
                    Helpers.clearMobAI(faerie);
                    
                    // Scheduled under the mission's UUID with a 0.5 delay, so the dialogue opens a
                    // moment after the faerie appears rather than in the same step.
                    Scheduler.schedule(mission.getUuid(), 0.5, schedule -> {
                        faerie.func_184195_f(true);
                        
                        // Voice lines come from the faerie, and the twenty script keys play in the
                        // order added; the end action finishes the mission, which runs the finish
                        // action below.
                        DialogueController.setDialogues(player, new Dialogues().setAllVoOrigins(faerie).setNPCInteraction()
                                .add("script.nightmarecraft.faerie_adventure.fairy_1")
                                .add("script.nightmarecraft.faerie_adventure.fairy_2")
                                .add("script.nightmarecraft.faerie_adventure.fairy_3")
                                .add("script.nightmarecraft.faerie_adventure.fairy_4")
                                .add("script.nightmarecraft.faerie_adventure.fairy_5")
                                .add("script.nightmarecraft.faerie_adventure.fairy_6")
                                .add("script.nightmarecraft.faerie_adventure.fairy_7")
                                .add("script.nightmarecraft.faerie_adventure.fairy_8")
                                .add("script.nightmarecraft.faerie_adventure.fairy_9")
                                .add("script.nightmarecraft.faerie_adventure.fairy_10")
                                .add("script.nightmarecraft.faerie_adventure.fairy_11")
                                .add("script.nightmarecraft.faerie_adventure.fairy_12")
                                .add("script.nightmarecraft.faerie_adventure.fairy_13")
                                .add("script.nightmarecraft.faerie_adventure.fairy_14")
                                .add("script.nightmarecraft.faerie_adventure.fairy_15")
                                .add("script.nightmarecraft.faerie_adventure.fairy_16")
                                .add("script.nightmarecraft.faerie_adventure.fairy_17")
                                .add("script.nightmarecraft.faerie_adventure.fairy_18")
                                .add("script.nightmarecraft.faerie_adventure.fairy_19")
                                .add("script.nightmarecraft.faerie_adventure.fairy_20")
                                .setEndAction(mission::finishMission)
                        );
                    });
                })
                        .addStageTask(new StageTask(
                                stageTask -> {
                                    // Looks up the creature by the shared key each time the task
                                    // runs; it is null if no creature is registered under that
                                    // key, and then the task does nothing.
                                    FairyEntity faerie = (FairyEntity) mission.getMissionCreature(FAEIRIE);
                                    
                                    if (faerie != null)
                                    {
                                        // Turns the faerie's eyes toward the player's current
                                        // position on every run, so it tracks the player as they
                                        // move.
                                        faerie.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                                        
                                        double playerEyePos = player.func_226280_cw_();
                                        
                                        // Compares the faerie's height with the player's eye
                                        // height and moves it only on a mismatch, keeping x and z
                                        // unchanged. Any difference at all triggers the move.
                                        if (faerie.func_213303_ch().func_82617_b() != playerEyePos)
                                        {
                                            faerie.func_70107_b(faerie.func_226277_ct_(), playerEyePos, faerie.func_226281_cx_());
                                        }
                                    }
                                }
                        ))
        )
                .addEndAction(endedMission -> {
                    // Runs when the mission ends and releases the protection set at stage start.
                    MobTargetLimiter.unprotectCreatureFromTargeting(player);
                })
                .addFinishAction(finishedMission -> {
                    // Finish actions run only on a real finish, here reached through the dialogue
                    // end action.
                    Helpers.giveItem(player, EntityInteractionHandler.makeToTheBeachMap(player));
                    Helpers.giveItem(player, ModItems.SUPER_BREAD.get());
                    Helpers.grantAdvancement(player, ModAdvancements.STARTED_FAERIE_ADVENTURE);
                    // Starts a ten-minute faerie adventure timer from the current game time.
                    restartFaerieTime(player, 10);
                });
        
        return mission;
    }
    
    /**
     * Restarts the "faerie_adventure" time tracker for the player, counting from the current game
     * time.
     */
    public static void restartFaerieTime(ServerPlayerEntity player, double minutes)
    {
        // The duration is in ticks at 20 per second: 10 minutes gives 10 * 60 * 20 = 12000. The
        // cast to long drops any fraction, so 0.001 minutes gives 1.2, stored as 1.
        TimeTrackerController.setTimeTracker(player.func_110124_au(), "faerie_adventure", ServerHelper.getGameTime(), (long) (minutes * 60 * 20));
    }
}
