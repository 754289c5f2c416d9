/*
 * Defines a one-stage solo mission that starts when the player enters a radius-3 region at a fixed
 * overworld point. The stage spawns the unique angel vendor NPC and opens an NPC-interaction
 * dialogue voiced from it. The mission finishes only when that dialogue's end action runs.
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

public class SKA_WaterfallTop_SafeHouseAngel extends SoloMissionBuilder {

    public static final PosAndRotation angelPos = new PosAndRotation(2287.92304272434, 230, -1600.7505631192953, -11.128712f, 10.699522f);
    /**
     * Radius 3 around the angel's position; it is the only trigger region and also the area of the
     * stage.
     */
    public static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, angelPos.pos, 3);
    public final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
        set.add(triggerRegion);
    });

    public final ServerWorld overworld = ServerHelper.overworld;

    public @Override String getName() { return "ska_waterfall_top_safehouse_angel"; }

    public @Override Collection<Region3d> getTriggerRegions() {return triggerRegions;}

    @Override
    public SoloMission getMission(ServerPlayerEntity player) {
        final SoloMission mission = new SoloMission(getName(), player);
        return mission
                .addStage(new Stage("conversation", triggerRegion, stage -> {
                    // Spawned when the stage starts, so the entity exists before it is set as the
                    // dialogue's voice origin.
                    Entity angel = UniqueNPCsSpawner.spawnExactlyOneUniqueNPC("angel_vendor_4");
                    DialogueController.setDialogues(player, new Dialogues()
                            .add("script.nightmarecraft.angel_vendor_4_1").setNPCInteraction().setAllVoOrigins(angel).setEndAction(() -> {
                                // This end action is the only place the mission finishes.
                                mission.finishMission();
                            })
                    );
                })
        );
    }
}
