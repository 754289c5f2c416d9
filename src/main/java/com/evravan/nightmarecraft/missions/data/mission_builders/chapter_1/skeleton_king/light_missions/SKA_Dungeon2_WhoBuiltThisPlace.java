/*
 * Builds a light mission that shakes the player's camera and drops falling blocks across a fixed
 * overworld box, over a short span, when an eligible player enters it. getMission creates one
 * Stage whose callback schedules 25 delayed tasks. Each task picks a random point in the box,
 * walks upward from it to the last air block and spawns a falling block of a randomly chosen state
 * there.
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

public class SKA_Dungeon2_WhoBuiltThisPlace extends LightMissionBuilder {
    // trigger
    private static final Region3d triggerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2287, 134, -681), new Vector3d(2241, 149, -671));
    /**
     * A fixed singleton returned by getTriggerRegions, so the same set object is handed out on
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
        return "ska_dungeon2_who_built_this_place?";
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
        // A cooldown of 5, far shorter than the 36000 used by the wave missions, lets the effect
        // fire again soon after.
        return 5;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        ServerWorld overworld = ServerHelper.overworld;
        return new LightMission(getName(), player,
                new Stage("the_ceiling_does_not_feel_so_well", triggerRegion, stage -> {

                    Helpers.shakePlayerCamera(player, 5, 0.05f);

                    // Delays are 0.1 * ti, so the 25 blocks spawn at 0, 0.1, up to 2.4 in the
                    // scheduler's units. ti copies i because the lambda needs an effectively final
                    // value.
                    for (int i = 0; i < 25; i++) {
                        final int ti = i;
                        Scheduler.schedule(0.1 * ti,
                                schedule -> {
                                    FallingBlockEntity fallingBlock = Helpers.spawnFallingBlock(
                                            overworld,
                                            Helpers.getLastAirBlockInDirection(overworld, new BlockPos(triggerRegion.getRandomPos()), Direction.UP),
                                            Helpers.getRandomFromList(blocksChoice)
                                    );
                                    // Set through getDuck on each block right after it spawns,
                                    // within the same scheduled task.
                                    Helpers.getDuck(fallingBlock).setDontSetBlock(true);
                        });
                    }

                })
        );
    }
}
