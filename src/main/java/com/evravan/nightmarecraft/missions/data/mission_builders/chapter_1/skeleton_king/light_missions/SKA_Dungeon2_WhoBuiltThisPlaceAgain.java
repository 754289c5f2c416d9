/*
 * Builds a light mission for a second overworld box that repeats the same effect: on entry the
 * eligible player's camera shakes and 25 scheduled tasks each spawn a falling block. Each task
 * draws a random position in the trigger box and moves upward to the last air block via
 * getLastAirBlockInDirection. It then spawns one of two block states picked at random.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_WhoBuiltThisPlaceAgain extends LightMissionBuilder {
    // trigger
    private static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2178, 135, -785), new Vector3d(2286, 150, -775));
    /**
     * A singleton set holding the one trigger box, built once and returned by getTriggerRegions on
     * every call.
     */
    private static final Set<Region3d> triggerRegions = Collections.singleton(triggerRegion);
    // falling blocks
    private final static List<BlockState> blocksChoice = Helpers.make(new ArrayList<>(), list -> {
       list.add(Blocks.field_196814_hQ.func_176223_P());
       list.add(Blocks.field_150425_aM.func_176223_P());
    });

    @Override
    public String getName() {
        return "ska_dungeon2_who_built_this_place_again?";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) &&
                !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public long getCooldownT() {
        // A cooldown of 5, far below the 36000 used by the wave missions.
        return 5;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        // Captured before the stage is built, so every scheduled task spawns into this same world
        // reference.
        ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(getName(), player,
                new Stage("the_ceiling_does_not_feel_so_well_again", triggerRegion, stage -> {

                    // The shake uses 5 and 0.05f and runs once when the stage callback fires,
                    // before any block is scheduled.
                    Helpers.shakePlayerCamera(player, 5, 0.05f);

                    for (int i = 0; i < 25; i++) {
                        final int ti = i;
                        // Spawn times step by 0.1: task ti runs at 0.1 * ti, so the last one (ti =
                        // 24) runs at 2.4 in the scheduler's units.
                        Scheduler.schedule(0.1 * ti,
                                schedule -> {
                                    FallingBlockEntity fallingBlock = Helpers.spawnFallingBlock(
                                            overworld,
                                            Helpers.getLastAirBlockInDirection(overworld, new BlockPos(triggerRegion.getRandomPos()), Direction.UP),
                                            Helpers.getRandomFromList(blocksChoice)
                                    );
                                    // Applied through getDuck to every spawned block within its
                                    // own task.
                                    Helpers.getDuck(fallingBlock).setDontSetBlock(true);
                                });
                    }

                })
        );
    }
}
