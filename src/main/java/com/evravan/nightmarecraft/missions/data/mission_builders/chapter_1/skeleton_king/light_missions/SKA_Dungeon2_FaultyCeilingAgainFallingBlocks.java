/*
 * Light mission that drops blocks from a hall ceiling. When a qualifying player enters the trigger
 * region, the stage shakes that player's camera and spawns five falling blocks at random air
 * positions in the hall layer. hasAirCell runs before the random search, which then only starts
 * when the layer holds air. Each block has a 0.9 chance to be flagged through
 * FallingBlockEntityMixin, and the mission uses a cooldown of 5.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.mixin.FallingBlockEntityMixin;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_Dungeon2_FaultyCeilingAgainFallingBlocks extends LightMissionBuilder {

    public static final Vector3d hallPos1 = new Vector3d(2228, 146, -693);
    public static final Vector3d hallPos2 = new Vector3d(2238, 146, -650);
    /**
     * Both corners sit at y 146, so the region is one horizontal layer over x 2228 to 2238 and z
     * -693 to -650.
     */
    public static final Region3d fallBlocksRegion = new Region3d(Helpers.OVERWORLD_DIM, hallPos1, hallPos2);
    /**
     * expand receives six values with only the third nonzero (14), so the trigger area is the hall
     * grown on one side. It is wrapped as a singleton so getTriggerRegions can return it directly.
     */
    public static final Set<Region3d> triggerRegions = Collections.singleton(fallBlocksRegion.expand(0, 0, 14, 0, 0, 0));
    /**
     * Same x and z corners as the hall, but spanning y 134 to 150, from below the hall layer to
     * four blocks above it.
     */
    public static final Region3d saveRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(hallPos1.field_72450_a, 134, hallPos1.field_72449_c), new Vector3d(hallPos2.field_72450_a, 150, hallPos2.field_72449_c));

    /**
     * Each falling block takes one of these two default states at random.
     */
    private final List<BlockState> fallingBlockStates = Helpers.make(new ArrayList<>(), list -> {
        list.add(Blocks.field_196814_hQ.func_176223_P());
        list.add(Blocks.field_150425_aM.func_176223_P());
    });

    @Override
    public String getName() {
        return "ska_dungeon2_faulty_ceiling_again_falling_blocks";
    }

    @Override
    public boolean checkRequirements(ServerPlayerEntity player) {
        return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP) && !MissionSavedData.isGroupMissionFinished("skeleton_king");
    }

    @Override
    public Collection<Region3d> getTriggerRegions() {
        return triggerRegions;
    }

    @Override
    public long getCooldownT() {
        // A cooldown of 5, against 36000 in the trash missions.
        return 5;
    }

    @Override
    public LightMission getMission(ServerPlayerEntity player) {
        return new LightMission(this.getName(), player, new Stage("blocks_go_brrr", fallBlocksRegion, (stage) -> {
            // The shake, with values 3 and 0.02f, runs before the air check, so it happens even
            // when no block falls.
            Helpers.shakePlayerCamera(player, 3, 0.02f);

            // Nothing below sets a block, so the layer is scanned for an air cell once.
            if (!hasAirCell(ServerHelper.overworld)) {
                return;
            }

            // Five blocks per trigger. Each repeats the random air search on its own, so two can
            // end up in the same column.
            for (int i = 0; i < 5; i++) {
                ServerWorld overworld = ServerHelper.overworld;
                BlockPos pos;
                // Retries until it lands on an air cell. The loop is only entered once the layer
                // is known to hold at least one air block.
                do {
                    pos = new BlockPos(fallBlocksRegion.getRandomPos());
                } while (!overworld.func_180495_p(pos).func_196958_f());

                // climb up to the highest air block directly above
                while (overworld.func_180495_p(pos.func_177984_a()).func_196958_f()) {
                    pos = pos.func_177984_a();
                }

                // The state is picked at random from fallingBlockStates, and the block spawns at
                // the top air cell found above.
                FallingBlockEntity fallingBlock = Helpers.spawnFallingBlock(overworld, pos, Helpers.getRandomFromList(fallingBlockStates));

                // Math.random() < 0.9 flags roughly nine in ten blocks with setDontSetBlock(true);
                // the rest are left unflagged.
                if (Math.random() < 0.9) {
                    ((FallingBlockEntityMixin)fallingBlock).setDontSetBlock(true);
                }
            }
        }));
    }

    /**
     * Scans the layer at hallPos1's y (146) for an air block and returns at the first one. The
     * bounds come from the hall corners with exclusive upper limits, so x runs 2228 to 2237 and z
     * -693 to -651. It returns false only if every scanned cell is non-air.
     */
    private static boolean hasAirCell(ServerWorld world) {
        int minX = (int) Math.min(hallPos1.field_72450_a, hallPos2.field_72450_a);
        int maxX = (int) Math.max(hallPos1.field_72450_a, hallPos2.field_72450_a);
        int minZ = (int) Math.min(hallPos1.field_72449_c, hallPos2.field_72449_c);
        int maxZ = (int) Math.max(hallPos1.field_72449_c, hallPos2.field_72449_c);
        int y = (int) hallPos1.field_72448_b;
        for (int x = minX; x < maxX; x++) {
            for (int z = minZ; z < maxZ; z++) {
                if (world.func_180495_p(new BlockPos(x, y, z)).func_196958_f()) {
                    return true;
                }
            }
        }
        return false;
    }
}
