/*
 * Defines a solo mission that needs the OBTAIN_OASIS_MAP advancement and starts from one small
 * trigger box. Its only stage, "conversation", spawns a fairy mission entity near the player,
 * strips its AI and adds a single look-at-player goal, then runs the fairy_1 dialogue. The
 * rewards, finishMission and the final fairy call all sit in the dialogue's end action, so none of
 * them run until the dialogue ends.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SerenetCave_Minigun extends SoloMissionBuilder {
    public static final Vector3d angelPos = new Vector3d(2246, 98, -1138);

    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(1982, 155, -1494), new Vector3d(1988, 161, -1488));
    /**
     * getTriggerRegions returns this same set instance on every call.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion);
    });

    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_serenet_cave_minigun";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        mission.addStage(new Stage("conversation", triggerRegion, stage -> {
            // The spawn point comes from the player's position and look direction, with a factor
            // of 3 on each axis, so the fairy appears in front of the player. It is registered
            // under the name "fairy" on this mission.
            FairyEntity fairy = MissionHelper.createMissionEntity(mission, "fairy",
                    ModEntityTypes.FAIRY.get(), player.func_71121_q(),
                    new PosAndRotation(player.func_213303_ch().func_178787_e(player.func_70040_Z().func_216372_d(3, 3, 3))));
            fairy.func_184224_h(true);
            fairy.field_70145_X = true;
            // AI is cleared before the goal below is added, so the LookAtGoal is not wiped along
            // with the rest.
            Helpers.clearMobAI(fairy);

            // Priority 0 with a range of 32 keeps the fairy facing any player within that distance
            // while the dialogue runs.
            fairy.field_70714_bg.func_75776_a(0, new LookAtGoal(fairy, PlayerEntity.class, 32));
            fairy.func_184195_f(true);
            fairy.setPercentSize(3.251f);

            // setAllVoOrigins ties the dialogue's voice playback to the fairy entity.
            DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.fairy_1")
                    .setNPCInteraction()
                    .setAllVoOrigins(fairy)
                    .setEndAction(() -> {
                        // One minigun and two magazines are given only here, after the dialogue
                        // completes.
                        Helpers.giveItem(player, ModItems.MINIGUN.get(), 1);
                        Helpers.giveItem(player, ModItems.MINIGUN_MAGAZINE.get(), 2);
                        // The mission is finished before the fairy call on the next line.
                        mission.finishMission();
                        fairy.func_70106_y();
                    }));
        }));
        return mission;
    }
}
