/*
 * Builds the optional "potion_master" mission, which starts in a small box for players with the
 * lightning spark advancement. Stages pass control along through loadStage, and most defer their
 * work by 0.5 through Scheduler under the mission's UUID. The first stage picks a route: players
 * who already have the potion master advancement jump to the ending stage, players holding a
 * lightning spark give it up and enter the dialogue, and anyone else ends the mission. After the
 * dialogue a spark is given back, a last line grants the advancement, and
 * "potion_master_check_interation_1" ends the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class PotionMasterMission extends SoloMissionBuilder {
    final ServerWorld overworld = ServerHelper.getWorld(Helpers.OVERWORLD_DIM);

    /**
     * Opposite corners of the box that both triggers the mission and bounds every stage.
     */
    private static final Vector3d missionBound1 = new Vector3d(-72.0D, 66.0D,  532.0D);
    private static final Vector3d missionBound2 = new Vector3d(-80.0D, 68.0D,  527.0D);

    @Override
    public String getName() { return "potion_master"; }

    @Override
    public boolean isImportant() { return false; }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Only the advancement is required; whether a spark is held is checked once the first
        // stage runs.
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_LIGHTNING_SPARK);
    }

    @Override
    public boolean restartsOnDeath() {
        return true;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        // Every stage shares this one region, so all the teleportPlayersToStartIfOutside calls
        // refer to the same box.
        final Region3d missionArea = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);

        final SoloMission mission = new SoloMission(this.getName(), player);

        // set up game plan by register stages
        return mission
                // skip ahead if already done, otherwise take the lightning spark the player is holding
                .addStage(new Stage("potion_master_take_lightning_spark", missionArea, stage ->
                        Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                            // Check if the player already has the potion master advancement
                            if (Helpers.hasAdvancement(player, ModAdvancements.POTION_MASTER)) {
                                // Players who already have the advancement skip straight to the
                                // ending stage, so their spark is never taken a second time.
                                mission.loadStage("potion_master_check_interation_1");
                            } else if (Helpers.isHoldingItem(player, ModItems.LIGHTNING_SPARK.get())){
                                // Exactly one spark is taken here; a new one-item stack is given
                                // back in "potion_master_give_lightning_spark".
                                Helpers.removeItem(player, ModItems.LIGHTNING_SPARK.get(), 1);
                                mission.loadStage("potion_master_dialogue_1");
                            } else {
                                // Reached when the player has neither the advancement nor a spark
                                // in hand.
                                mission.endMission();
                            }
                        })
                ))
                // talk with the potion master, who holds the lightning spark during the dialogue
                .addStage(new Stage("potion_master_dialogue_1", missionArea, stage -> {
                    // Runs right away, before the delayed dialogue starts.
                    mission.teleportPlayersToStartIfOutside();
                    Scheduler.schedule(mission.getUuid(), 0.5f, () ->
                            DialogueController.setDialogues(
                                    player,
                                    new Dialogues().add("script.nightmarecraft.potions.master_1", () -> {
                                                // The instanceof test also covers a missing entity,
                                                // since a null lookup fails it and both
                                                // func_184611_a calls are then skipped.
                                                if (mission.getMissionEntity("potion_master") instanceof LivingEntity) {
                                                    LivingEntity potion_master = (LivingEntity) mission.getMissionEntity("potion_master");
                                                    // Called with MAIN_HAND and a freshly made spark
                                                    // stack, separate from the one taken from the
                                                    // player.
                                                    potion_master.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.LIGHTNING_SPARK.get()));
                                                }
                                            })
                                            .add("script.nightmarecraft.potions.master_2")
                                            .add("script.nightmarecraft.potions.master_3")
                                            .add("script.nightmarecraft.potions.master_4", () -> {
                                                if (mission.getMissionEntity("potion_master") instanceof LivingEntity) {
                                                    LivingEntity potion_master = (LivingEntity) mission.getMissionEntity("potion_master");
                                                    // Called at master_4 with MAIN_HAND and
                                                    // ItemStack.field_190927_a.
                                                    potion_master.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
                                                }
                                    })
                                            .setAllVoOrigins(mission.getMissionEntity("potion_master"))
                                            .setNPCInteraction()
                                            .setEndAction(() -> {
                                                // The spark return happens only after the full
                                                // dialogue, through this end action.
                                                mission.loadStage("potion_master_give_lightning_spark");
                                            })
                            )
                    );
                }))
                .addStage(new Stage("potion_master_give_lightning_spark", missionArea, stage -> {
                    mission.teleportPlayersToStartIfOutside();
                    // schedule giving the lightning spark back to the player
                    Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                        // A new stack is given back, since the player's original was removed in
                        // the first stage.
                        Helpers.giveItem(player, new ItemStack(ModItems.LIGHTNING_SPARK.get(), 1));
                        mission.loadStage("potion_master_dialogue_2");
                    });
                }))
                .addStage(new Stage("potion_master_dialogue_2", missionArea, stage -> {
                    mission.teleportPlayersToStartIfOutside();
                    // schedule the final dialogue, then grant the advancement
                    Scheduler.schedule(mission.getUuid(), 0.5f, () -> {
                        DialogueController.setDialogues(
                                player,
                                new Dialogues().add("script.nightmarecraft.potions.master_5")
                                        .setAllVoOrigins(mission.getMissionEntity("potion_master"))
                                        .setNPCInteraction()
                                        .setEndAction(() -> {
                                            // Granted before the final stage loads, so on a later
                                            // run the first stage takes the skip branch.
                                            Helpers.grantAdvancement(player, ModAdvancements.POTION_MASTER);
                                            mission.loadStage("potion_master_check_interation_1");
                                        })
                        );
                    });
                }))
                // terminate the mission
                .addStage(new Stage("potion_master_check_interation_1", missionArea, stage -> {
                    // Terminal stage, reached both by the skip branch and by the normal end of the
                    // dialogue.
                    mission.endMission();
                }));
    }


}
