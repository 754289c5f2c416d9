/*
 * Builds "example_solo_mission", a one-stage demo of the mission features. On start it returns the
 * player to the start region only if they are outside it, and spawns an idle seagull at the
 * stage's spawn position. After a delay it queues three dialogues. The last one's end action gives
 * an item, starts a fade and schedules the mission to finish. Ending the stage shows a "Mission
 * Passed" dialogue. Alongside this, a repeatable stage task reacts to the player's health dropping
 * below half.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.misc;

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
        Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2156d, 157d, -789d), new Vector3d(2308d, 177d, -637d));

        SoloMission mission = new SoloMission(getName(), player);

        return mission.addStage(new Stage("first_stage", startRegion, stage -> {
            UUID playerUUID = mission.getPlayerUUID();

            // Unlike an unconditional teleport, a player already inside the large start region
            // stays where they are.
            stage.getMission().teleportPlayersToStartIfOutside();

            // This reads the position given to setSpawnPos later in the builder chain, (2215.5,
            // 158, -715.5), so the seagull appears where the stage places players.
            Vector3d spawnPos = stage.getSpawnPos();
            MobEntity seagull = MissionHelper.createIdleMissionEntity(mission, ModEntityTypes.SEAGULL, overworld, spawnPos.func_82615_a(), spawnPos.func_82617_b(), spawnPos.func_82616_c());
            MissionHelper.setEntityTag(seagull, "unique_npc", "seagull");

            // The dialogues run in the order they are added. Only the third carries an end action,
            // so the reward and the finish happen after the whole sequence.
            Scheduler.schedule(playerUUID, 1.523f, () -> DialogueController.setDialogues(player, new Dialogues()
                            .add("example Dialogue 1")
                            .add(new Dialogue(2, 3, new TranslationTextComponent("example Dialogue 2")))
                            .add(new Dialogue(2, 2, 3, new TranslationTextComponent("example Dialogue 3"))
                                    .setEndAction(() -> {
                                        Helpers.giveItem(player, ModItems.WHY_WOULD_YOU_EAT_THIS, 1);
                                        FadeOverlay.set(player, 2f, 2f, 4f, 0);

                                        // This schedule is not keyed to a player UUID, unlike the
                                        // other calls in these missions.
                                        Scheduler.schedule(2.25f, mission::finishMission);
                                    })
                            )));
        }, stage -> {
            // The stage end callback reuses the same dialogue controller to show a closing line.
            DialogueController.setDialogues(player, new Dialogues()
                    .add(new Dialogue(2, 2, new TranslationTextComponent("Mission Passed! Respect+"))));
        }).setSpawnPos(2215.5d, 158, -715.5d, -56.6f, -23).addStageTask(new StageTask(stageTask -> {
            // The task is built with an HpCondition: the player's health as a percentage, LESS
            // than 0.5.
            player.func_146105_b(new TranslationTextComponent("Have some food!"), false);
            // Each of the 16 drops uses offsets of (int)(random*10)-5, in the range -5..4, for two
            // axes, and (int)(random*10), in the range 0..9, for the third. For example, a random
            // value of 0.37 gives 3-5 = -2.
            for (int i = 0; i < 16; i++) {
                Block.func_180635_a(player.func_130014_f_(), player.func_233580_cy_().func_177964_d((int)(Math.random() * 10) - 5).func_177965_g((int)(Math.random() * 10) - 5).func_177981_b((int)(Math.random() * 10)), new ItemStack(Items.field_151034_e));
            }

            // Resetting after 60 lets the task fire again if the health condition is met once
            // more. Without the reset, it would stay spent after its first run.
            Scheduler.schedule(60f, stageTask::reset);
        }).addCondition(new HpCondition(player, 0.5f, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS, true))));
    }
}
