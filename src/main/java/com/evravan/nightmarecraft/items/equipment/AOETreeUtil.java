package com.evravan.nightmarecraft.items.equipment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Finds the rest of a tree for the tree-felling tools: every log connected to the start log
 * (through faces, edges or corners), plus the leaves touching those logs.
 */
public class AOETreeUtil {
    /**
     * Upper bound on the blocks one swing may take down.
     */
    private static final int MAX_BLOCKS = 512;

    /**
     * The other blocks of the tree whose log is at start, in the order they were found; empty when
     * start is not a log. start itself is not in the list.
     */
    public static List<BlockPos> getBlocks(PlayerEntity player, BlockPos start) {
        World world = player.field_70170_p;
        List<BlockPos> found = new ArrayList<>();
        if (!isLog(world.func_180495_p(start))) {
            return found;
        }

        Set<BlockPos> seen = new HashSet<>();
        Deque<BlockPos> logs = new ArrayDeque<>();
        seen.add(start);
        logs.add(start);

        while (!logs.isEmpty() && found.size() < MAX_BLOCKS) {
            BlockPos log = logs.poll();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos next = log.func_177982_a(dx, dy, dz);
                        if (found.size() >= MAX_BLOCKS || !seen.add(next)) {
                            continue;
                        }
                        BlockState state = world.func_180495_p(next);
                        if (isLog(state)) {
                            found.add(next);
                            logs.add(next);
                        } else if (state.func_235714_a_(BlockTags.field_206952_E)) {
                            // Leaves are taken but not searched further.
                            found.add(next);
                        }
                    }
                }
            }
        }
        return found;
    }

    private static boolean isLog(BlockState state) {
        return state.func_235714_a_(BlockTags.field_200031_h);
    }
}
