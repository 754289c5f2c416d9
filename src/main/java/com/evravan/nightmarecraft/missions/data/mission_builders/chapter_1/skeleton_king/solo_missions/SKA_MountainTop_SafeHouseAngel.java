/*
 * Builds a one-stage solo mission that starts a single-line dialogue with the unique NPC
 * "angel_vendor_3" when the player steps into a small box. The mission finishes when that dialogue
 * ends; if the NPC cannot be found, the mission is ended at once instead.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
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

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_MountainTop_SafeHouseAngel extends SoloMissionBuilder {
    public static final PosAndRotation angelPos = new PosAndRotation(2396.3909492685875, 231, -1656.719436935291, 86.819756f, 7.2499056f);

    /**
     * Box spanned by these two corners; the stage below uses it as its region, and
     * getTriggerRegions returns it through triggerRegions.
     */
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM,
            new Vector3d(2394, 230, -1655),
            new Vector3d(2396, 234, -1659)
    );
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion);
    });
    /**
     * Read once, when the builder is created, rather than on each getMission call.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_mountain_top_safehouse_angel";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);

        return mission.addStage(new Stage("conversation", triggerRegion, stage -> {
            Entity angel = MissionHelper.getUniqueNPC(overworld, "angel_vendor_3");
            // With no NPC there is no voice origin or interaction target, so the mission goes
            // through endMission and no dialogue is set. finishMission is reached only through the
            // dialogue's end action.
            if(angel == null) {
                mission.endMission();
                return;
            }

            DialogueController.setDialogues(player, new Dialogues()
                    .add("script.nightmarecraft.angel_vendor_3_1").setNPCInteraction()
                    .setAllVoOrigins(angel)
                    .setEndAction(mission::finishMission)
            );
        }));
    }
}
