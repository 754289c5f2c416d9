/*
 * Defines a one-stage solo mission for players who hold the oasis-map advancement. It starts when
 * the player enters a small box beside angelPos. The stage looks up the overworld NPC registered
 * as angel_vendor_6 and ends the mission at once if that NPC is absent. Otherwise it plays a
 * one-line dialogue voiced from the NPC. The dialogue's end action hands out rewards and finishes
 * the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_FortressEnd_SafeHouseAngel extends SoloMissionBuilder {
    public static final Vector3d angelPos = new Vector3d(2246, 98, -1138);

    /**
     * Box given by two opposite corners near angelPos; it serves as both the trigger region and
     * the stage region.
     */
    public final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2249, 97, -1135), new Vector3d(2244, 105, -1141));
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(triggerRegion));

    /**
     * Read from ServerHelper when the builder is constructed, so this holds whatever overworld
     * reference existed at that moment.
     */
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_fortress_end_safehouse_angel";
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

        return mission.addStage(new Stage("conversation", triggerRegion, (stage) ->
        {
           Entity angel = MissionHelper.getUniqueNPC(overworld, "angel_vendor_6");
           // Without the NPC the mission is ended rather than finished, and no reward is given.
           if (angel == null) {
               mission.endMission();
               return;
           }

           DialogueController.setDialogues(player, new Dialogues()
                   .add("script.nightmarecraft.angel_vendor_6_1")
                   .setNPCInteraction()
                   .setAllVoOrigins(angel)
                   .setEndAction(() ->
                   {
                       // Rewards are given only inside the dialogue's end action: 64 divine dishes
                       // and one item of the given block, immediately before finishMission.
                       Helpers.giveItem(player, ModItems.DIVINE_DISH.get(), 64);
                       Helpers.giveItem(player, Blocks.field_150477_bB.func_199767_j(), 1);
                       mission.finishMission();
                   }));
        }));
    }
}
