/*
 * Builds the "lau_and_alex" story mission, which starts in a box in front of the house for a
 * player who has the magenta compass advancement and carries a soul of contagion. getMission
 * chains three stages that hand control to each other through loadStage. "before_award" greets the
 * player, plays voice lines as they reach the first room and then upstairs near Lau or Alexandra,
 * and that dialogue's end action gives items and loads "after_award". There, interacting with Lau
 * while holding the soul consumes it and loads "after_eye_given", whose dialogue finishes the
 * mission. One shared task restarts the mission whenever the player leaves the house.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityTypeCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class LauAndAlexMission extends SoloMissionBuilder {
    /**
     * Spawn point of the first stage, passed to setSpawnPos with 90 and 5 as its extra arguments.
     */
    private static final Vector3d frontOfHousePos = new Vector3d(-127.5D, 85.0D,  580.5D);
    private static final Vector3d upstairsPos = new Vector3d(-147.5D, 92.0D,  585.0D);
    /**
     * Opposite corners of one box, used both as the trigger region and as the first stage's
     * region, so the place that starts the mission is also where its first stage runs.
     */
    private static final Vector3d missionBound1 = new Vector3d(-136.0D, 85.0D, 582.0D);
    private static final Vector3d missionBound2 = new Vector3d(-124.0D, 90.0D,  578.0D);

    @Override
    public String getName() { return "lau_and_alex"; }

    @Override
    public boolean isImportant() { return true; }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Here the soul only has to be somewhere in the inventory; in "after_award" it must be
        // held when interacting with Lau, or it is not taken.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS)
                && Helpers.hasItem(player, ModItems.SOUL_OF_CONTAGION.get());
    }

    @Override
    public boolean restartsOnDeath() {
        return true;
    }

    @Override
    public void onUnmetRequirements(ServerPlayerEntity player) {
        // Only game times divisible by 60 pass, which limits the reminder to one in every 60 ticks
        // if this runs each tick. Players without the compass advancement get no reminder at all.
        if (ServerHelper.getGameTime() % 60L == 0L && Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS)) {
            DialogueController.setDialogues(
                    player,
                    new Dialogues().setImportant(false).add("missions.nightmarecraft.mission.come_back_with_soul_of_contagion")
            );
        }
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Fetched once and captured by the stage lambdas below, which run later, when stages load.
        ServerWorld overworld = ServerHelper.overworld;

        final Region3d frontOfHouseRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
        final Region3d firstHouseRoomRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-144.0, 84.0, 577.0), new Vector3d(-137.0, 91.0, 583.0));
        final Region3d upstairsRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-151.0, 91.0, 597.0), new Vector3d(-134.0, 98.0, 570.0));
        // All three smaller regions fit inside this box, e.g. the upstairs x range -151 to -134
        // lies within -161 to -124 and its y range 91 to 98 within 80 to 200. Moving between them
        // therefore never sets off the restart task.
        final Region3d houseRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-124.0, 80.0, 563.0), new Vector3d(-161.0, 200.0, 599.0));

        // One task instance is added to all three stages, so the same house boundary applies from
        // start to finish.
        final StageTask restartMissionIfPlayerLeftHouseTask = MissionHelper.getOutOfAreaRestartTask(
                player,
                Sets.newHashSet(houseRegion)
        );

        final SoloMission mission = new SoloMission(this.getName(), player);
        return (SoloMission) mission.setProtectsPlayersFromAggro(true)
                // House Front
                .addStage(new Stage("before_award", frontOfHouseRegion, stage -> {
                    // Runs before the delayed greeting, so Lau's voice line plays with the player
                    // already inside the stage region.
                    mission.teleportPlayersToStartIfOutside();
                    // Deferred by 0.5 through Scheduler under the mission's UUID, so the NPC
                    // lookup and dialogue happen after the stage has loaded.
                    Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                        // If Lau is missing, spawn Lau and Alexandra again
                        Entity lau = MissionHelper.getUniqueNPC(overworld, "lau");
                        if (lau == null) {
                            // Both NPCs are respawned only when Lau is missing; Alexandra's
                            // presence is not checked on its own. Reassigning lau makes the tag
                            // and voice origin below point to the new entity.
                            lau = Helpers.reSpawnPersistentCreature("lau", overworld, ModEntityTypes.LAU.get(), UniqueNPCsSpawner.LAU_POS);
                            Helpers.reSpawnPersistentCreature("alexandra", overworld, ModEntityTypes.ALEXANDRA.get(), UniqueNPCsSpawner.ALEX_POS);
                        }
                        // Tagging under "lau" is what lets later tasks and stages find this entity
                        // through getMissionEntity("lau").
                        mission.tagEntity(lau, "lau");

                        DialogueController.setDialogues(
                                player,
                                Dialogue.defaultFormatting("script.nightmarecraft.mansion.voice_1")
                                        .setyAlign(DialogueAlignment.BOTTOM)
                                        .setVoOrigin(lau)
                                        .setVolume(1.523f)
                        );
                    });
                }).setSpawnPos(frontOfHousePos, 90f, 5f)
                    .addStageTask(new StageTask(stageTask -> {
                        // Runs when the region condition holds, i.e. once the player steps into
                        // the first room.
                        DialogueController.setDialogues(
                                player,
                                Dialogue.defaultFormatting("script.nightmarecraft.mansion.voice_2")
                                        .setyAlign(DialogueAlignment.BOTTOM)
                                        .setVoOrigin(stageTask.getMission().getMissionEntity("lau"))
                                        .setVolume(1.523f)
                        );
                    }).addCondition(new RegionCondition(player, firstHouseRoomRegion, RegionCondition.Type.INSIDE))
                    )
                    .addStageTask(new StageTask(stageTask -> {
                        // Needs the player inside upstairsRegion and the NearbyEntityTypeCondition
                        // on the Lau and Alexandra entity types.
                        DialogueController.setDialogues(
                                player,
                                DialogueBuilder.getLauAndAlexInMansion1Dialogues()
                                        .setAllVoOrigins(stageTask.getMission().getMissionEntity("lau"))
                                        .setEndAction(() -> {
                                            // Both items are bound to this player through
                                            // StoryItemManager before being given.
                                            Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.CRIMSON_COMPASS.get()));
                                            Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.SHIELD_VOUCHER.get()));
                                            // Only reached once the dialogue's end action runs, so
                                            // "after_award" does not start before the conversation
                                            // ends.
                                            stageTask.getMission().loadStage("after_award");
                                        })
                        );
                    }).addCondition(new RegionCondition(player, upstairsRegion, RegionCondition.Type.INSIDE))
                            .addCondition(new NearbyEntityTypeCondition(player, 1.523D, Sets.newHashSet(ModEntityTypes.LAU.get(), ModEntityTypes.ALEXANDRA.get()), true, 1))
                    ).addStageTask(restartMissionIfPlayerLeftHouseTask)
                )
                // House Upstairs
                .addStage(new Stage("after_award", upstairsRegion, stage -> {
                    mission.teleportPlayersToStartIfOutside();

                    DialogueController.setDialogues(
                            player,
                            DialogueBuilder.getLauAndAlexInMansion2Dialogues()
                                    .setAllVoOrigins(mission.getMissionEntity("lau"))
                    );
                    // The handler returns true on both branches, whether or not the soul is handed
                    // over.
                    stage.registerEntityInteraction("lau", (theStage, thePlayer, lau) -> {
                        // Checks the held item, not the whole inventory, so a player who carries
                        // the soul elsewhere gets the lau_30 lines instead.
                        if (Helpers.isHoldingItem(player, ModItems.SOUL_OF_CONTAGION.get())) {
                            Helpers.removeItem(player, ModItems.SOUL_OF_CONTAGION.get(), 1);
                            // Exactly one soul is removed before the final stage loads.
                            mission.loadStage("after_eye_given");
                        } else {
                            DialogueController.setDialogues(
                                    player,
                                    new Dialogues().add("script.nightmarecraft.mansion.lau_30")
                                    .add("script.nightmarecraft.mansion.lau_30_1")
                                    .add("script.nightmarecraft.mansion.lau_30_2")
                                            .setAllVoOrigins(mission.getMissionEntity("lau"))
                            );
                        }
                        return true;
                    });
                }).setSpawnPos(upstairsPos, 172.5f, 7f)
                        .addStageTask(restartMissionIfPlayerLeftHouseTask)
                )
                // House Upstairs
                .addStage(new Stage("after_eye_given", upstairsRegion, stage -> {
                    mission.teleportPlayersToStartIfOutside();

                    // finishMission runs only when this dialogue ends; the mission's end action
                    // then calls stopTrackingAllEntities.
                    DialogueController.setDialogues(
                            player,
                            DialogueBuilder.getLauAndAlexInMansion3Dialogues()
                                    .setAllVoOrigins(mission.getMissionEntity("lau"))
                                    .setEndAction(mission::finishMission)
                    );
                }).setSpawnPos(upstairsPos, 172.5f, 7f)
                        .addStageTask(restartMissionIfPlayerLeftHouseTask)
                )
                .addEndAction(Mission::stopTrackingAllEntities);
    }
}
