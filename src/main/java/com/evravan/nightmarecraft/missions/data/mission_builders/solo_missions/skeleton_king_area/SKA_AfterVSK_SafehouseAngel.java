/*
 * Builds a conversation mission at a fixed safehouse spot. Entering the small region around
 * angelPos starts a single stage that spawns the unique NPC "angel_vendor_5" and gives the player
 * a dialogue voiced from it. The mission has no kill or timer condition and ends only through the
 * dialogue's end action.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class SKA_AfterVSK_SafehouseAngel extends SoloMissionBuilder {
    /**
     * Position and rotation of the angel; only its pos part is used here, as the centre of
     * triggerRegion.
     */
    public static final PosAndRotation angelPos = new PosAndRotation(
        1900.4698274257687, 106.0, -1497.6076730092168, -68.548004f, 5.099493f
    );
    
    /**
     * Size 3.0 around the angel, so the mission starts only when the player is right beside it.
     */
    public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, angelPos.pos, 3.0);
    /**
     * Built once per builder instance, with triggerRegion as its only element.
     */
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(),
                                        set -> set.add(triggerRegion));
    public final ServerWorld overworld = ServerHelper.overworld;

    @Override
    public String getName() {
        return "ska_after_vsk_safehouse_angel";
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        SoloMission mission = new SoloMission(getName(), player);
        
        return mission
            .addStage(new Stage("conversation", triggerRegion, stage -> {
                // Called each time the stage starts; the returned entity is the origin for the
                // dialogue's voice.
                Entity angel = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("angel_vendor_5");
                // One script line, run as an NPC interaction with every voice origin on the angel.
                // When the dialogue ends it calls mission::finishMission, which is what completes
                // the mission.
                DialogueController.setDialogues(player, new Dialogues()
                                    .add("script.nightmarecraft.angel_vendor_5_1")
                                    .setNPCInteraction()
                                    .setAllVoOrigins(angel)
                                    .setEndAction(mission::finishMission));
            }));
    }
}
