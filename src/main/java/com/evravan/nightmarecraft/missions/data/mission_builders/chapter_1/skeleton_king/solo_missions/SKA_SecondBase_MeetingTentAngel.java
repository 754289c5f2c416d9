/*
 * Builds a one-stage solo mission in which the unique NPC "angel_vendor_2" speaks two lines and
 * hands the player a loaded uzi during the first. While the stage runs, the player's UUID is
 * registered with MobTargetLimiter, and the mission's end action removes that registration. If the
 * NPC is missing, the mission is ended without any dialogue.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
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
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_SecondBase_MeetingTentAngel extends SoloMissionBuilder {
    public static final PosAndRotation angelPos = new PosAndRotation(2181.5, 138, -1803.5, -190.856f, 12.272963f);
    /**
     * Serves both as the stage region and, through triggerRegions, as the region returned by
     * getTriggerRegions.
     */
    final Region3d angelRegion = new Region3d(Helpers.OVERWORLD_DIM,
            new Vector3d(2181, 137, -1797), new Vector3d(2178, 141, -1808));

    final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(angelRegion);
    });

    /**
     * Read once, when the builder is created, and reused by every getMission call.
     */
    final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_valley_meeting_tent_angel";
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

        return (SoloMission) mission.addStage(new Stage("angel", angelRegion, stage -> {
            // Protection starts before the NPC lookup, so it is in place even on the early-end
            // path. The end action registered below is what removes it.
            MobTargetLimiter.protectCreatureFromTargeting(mission.getPlayerUUID());
            Entity angel = MissionHelper.getUniqueNPC(overworld, "angel_vendor_2");
            if(angel == null) {
                mission.endMission();
                return;
            }

            DialogueController.setDialogues(player, new Dialogues()
                    .add("script.nightmarecraft.angel_vendor_2_1", () -> {
                        // Runs with the first line: the stack gets an "ammo" tag set to the item's
                        // getMaxAmmo value, so the uzi is handed over fully loaded.
                        ItemStack uzi = new ItemStack(ModItems.UZI.get());
                        uzi.func_196082_o().func_74768_a("ammo", ModItems.UZI.get().getMaxAmmo());
                        Helpers.giveItem(player, uzi);
                    })
                    .add("script.nightmarecraft.angel_vendor_2_2")
                    .setEndAction(mission::finishMission)
                    .setAllVoOrigins(angel)
                    .setNPCInteraction()
            );
        })).addEndAction(ended -> {
            // The cast applies to the result of addEndAction, the last call in the chain. This end
            // action pairs with the protect call at the start of the stage, and both are keyed by
            // the player's UUID.
            MobTargetLimiter.unprotectCreatureFromTargeting(mission.getPlayerUUID());
        });
    }
}
