/*
 * Sample solo mission showing the main stage features. On start it teleports the player, places an
 * idle NPC at the spawn point, and runs a timed dialogue; the dialogue's last line gives an item,
 * starts a screen fade and then finishes the mission. A stage task drops 16 apples around the
 * player whenever the player's health falls below half, and it schedules its own reset so it can
 * fire again.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.unused;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

public class ExampleSoloMission extends SoloMissionBuilder {

    @Override
    public String getName() {
        return "example_solo_mission";
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;

        // Box from (2156, 157, -789) to (2308, 177, -637); the spawn position set below lies
        // inside it.
        Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2156, 157, -789), new Vector3d(2308, 177, -637));

        // Kept in a final local so the stage lambdas and the scheduled finish reach the same
        // mission.
        final SoloMission mission = new SoloMission(getName(), player);

        // The second lambda passed to this stage shows a "Mission Passed" dialogue.
        return mission.addStage(new Stage("first_stage", startRegion,
                (stage) -> {
                    UUID playerUUID = mission.getPlayerUUID();
                    // Teleports only when the player is outside the start region, so a player
                    // already inside stays where they are.
                    stage.getMission().teleportPlayersToStartIfOutside();

                    // Returns the position given to setSpawnPos, (2215.5, 158, -715.5), so the
                    // seagull appears where a teleported player lands.
                    Vector3d spawnPos = stage.getSpawnPos();

                    MobEntity seagull = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.SEAGULL.get(), overworld, spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c());
                    MissionHelper.setEntityTag(seagull, "unique_npc", "seagull");

                    // Keyed to the player's UUID; the dialogue starts after a delay of 1.523.
                    Scheduler.schedule(playerUUID, 1.523f,
                            () -> DialogueController.setDialogues(player,
                                    new Dialogues()
                                            .add("example Dialogue 1")
                                            .add(new Dialogue(2, 3, new TranslationTextComponent("example Dialogue 2")))
                                            .add(new Dialogue(2, 2, 3, new TranslationTextComponent("example Dialogue 3"))

                                                    .setEndAction(() -> {
                                                        // Runs when the third dialogue ends: it gives one
                                                        // item, starts a fade, and finishes the mission
                                                        // after a further 2.25.
                                                        Helpers.giveItem(player, ModItems.WHY_WOULD_YOU_EAT_THIS.get(), 1);

                                                        FadeOverlay.set(player, 2, 2, 4, 0);

                                                        Scheduler.schedule(2.25, mission::finishMission);
                                                    })
                                            )
                            ));
                },
                (stage) -> DialogueController.setDialogues(player,
                        new Dialogues()
                                .add(new Dialogue(2, 2, new TranslationTextComponent("Mission Passed! Respect+")))
                )
        ).setSpawnPos(2215.5, 158, -715.5, -56.60f, -23.00f)
                .addStageTask(new StageTask(stageTask -> {
                    // Passing false sends the text to chat rather than the action bar.
                    player.func_146105_b(new TranslationTextComponent("Have some food!"), false);

                    for (int i = 0; i < 16; i++) {
                        // Each of the 16 apples drops at north and east offsets of -5 to 4 and an
                        // upward offset of 0 to 9 from the player's block; e.g. a random value of
                        // 0.73 gives (int) 7.3 - 5 = 2.
                        Block.func_180635_a(player.func_130014_f_(),
                                player.func_233580_cy_().func_177964_d(((int) (Math.random() * 10) - 5)).func_177965_g(((int) (Math.random() * 10) - 5)).func_177981_b(((int) (Math.random() * 10))),
                                new ItemStack(Items.field_151034_e));
                    }

                    // Re-arms the task after 60, so it fires again if health is still, or again,
                    // below 50 percent.
                    Scheduler.schedule(60, stageTask::reset);
                })
                        .addCondition(new HpCondition(player, 0.5f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS, true))));
    }
}
