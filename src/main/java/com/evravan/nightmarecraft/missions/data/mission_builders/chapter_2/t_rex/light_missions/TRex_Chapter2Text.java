/*
 * Plays the chapter 2 opening as a one-stage light mission when a player enters the trigger region
 * after the skeleton_king group mission is finished. The stage clears chat, turns the story
 * tracker flag off, freezes the player and starts a fade. After a scheduled delay of 3 it shows a
 * single dialogue line. That line's end action restores the tracker flag, unfreezes the player,
 * grants CHAPTER_2_ROOT and finishes the mission, which is what the general's dialogue mission
 * checks for.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.t_rex.light_missions;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class TRex_Chapter2Text extends LightMissionBuilder {

    /**
     * Serves both as the single stage's region and as the only entry in triggerRegions.
     */
    public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-148, 95, 543), new Vector3d(-167, 129, 549));
    /**
     * getTriggerRegions returns this same list object on every call.
     */
    public static final List<Region3d> triggerRegions = Lists.newArrayList(triggerRegion);

    @Override
    public String getName() {
        return "chapter_2_text";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        // Takes no player, so the gate is the group mission's shared finished state, and it opens
        // for every player at once.
        return MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(getName(), player,
                new Stage("flash", triggerRegion, stage -> {
                    ServerHelper.clearChatBox(player);
                    // The false sent here and the true sent in the end action bracket the
                    // sequence, so the tracker flag stays off until the dialogue ends.
                    PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.STORY_TRACKER, false));
                    // The freeze set before the fade is released only in the dialogue's end
                    // action.
                    MovementController.setPlayerFrozen(player, true, true);
                    FadeOverlay.set(player, 3, 4, 3, 0);
                    // The dialogue is deferred through the scheduler rather than shown at once, so
                    // it starts after the fade has begun.
                    Scheduler.schedule(3, schedule -> {
                        DialogueController.setDialogues(player, new Dialogues().add("chapter.nightmarecraft.chapter.2")
                                .setEndAction(() -> {
                                    PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.STORY_TRACKER, true));
                                    MovementController.setPlayerFrozen(player, false, false);
                                    Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_2_ROOT);
                                    // The general's dialogue mission tests for this light mission
                                    // being finished, so this call is what opens that conversation
                                    // to the player.
                                    stage.getMission().finishMission();
                                }));
                    });
                }));
    }
}
