/*
 * Runs per-chunk cleanup patches spread over server ticks. onChunkLoad queues every patch in
 * chunkPatches that WorldPatcherData has not yet recorded for the loaded chunk. onTick then drains
 * the queue in FIFO order within a time budget, and each successful patch records the chunk so
 * later loads skip it. init clears the queue. Both patches here remove entities whose type is in a
 * blacklist.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ChunkEvent;

public class WorldPatcher {
    /**
     * Sets a per-tick budget of 3,000,000 ns, which is 3 ms; it is checked after each patch.
     */
    public static final long patchTimeLimitPerTickNs = 3_000_000L;
    private static final Set<EntityType<? extends Entity>> skaEntityTypeBlacklist = Helpers.make(new HashSet<>(), skaBlacklist -> {
        skaBlacklist.add(ModEntityTypes.ANGEL_VENDOR.get());
        skaBlacklist.add(ModEntityTypes.ANGEL_VENDOR_UZI.get());
        skaBlacklist.add(ModEntityTypes.BASE_CAMP_VENDOR.get());
    });
    private static final Set<EntityType<? extends Entity>> guardEntityTypeBlacklist = Helpers.make(new HashSet<>(), guardBlacklist -> {
        guardBlacklist.add(ModEntityTypes.GUARD.get());
        guardBlacklist.add(ModEntityTypes.DEPOSIT_BOX_GUARD_2.get());
        guardBlacklist.add(ModEntityTypes.DEPOSIT_BOX_GUARD_3.get());
    });

    public static final Map<String, BiPredicate<ServerWorld, Chunk>> chunkPatches = Helpers.make(new HashMap<>(), patchMap -> {
        String patchName = "ska_npc_removal";
        // Copied into an effectively final local for the lambda, since patchName is reassigned
        // below.
        String skaPatchName = patchName;
        patchMap.put(patchName, (world, chunk) -> {
            // must be on server side
            for (int k = 0; k < chunk.func_177429_s().length; ++k) {
                // Checks every entity in each list of the array, logging each one of a blacklisted
                // type and calling func_70106_y on it.
                for (Entity entity : chunk.func_177429_s()[k]) {
                    if (skaEntityTypeBlacklist.contains(entity.func_200600_R())) {
                        NightmareCraft.LOGGER.info("Removing {} as patch {}", entity, skaPatchName);
                        entity.func_70106_y();
                    }
                }
            }
            // Returns true whether or not anything matched, so the chunk is recorded as patched
            // after one pass.
            return true;
        });
        patchName = "world_npc_wipe";
        String wipePatchName = patchName;
        patchMap.put(patchName, (world, chunk) -> {
            // must be on server side
            for (int k = 0; k < chunk.func_177429_s().length; ++k) {
                for (Entity entity : chunk.func_177429_s()[k]) {
                    if (guardEntityTypeBlacklist.contains(entity.func_200600_R())) {
                        NightmareCraft.LOGGER.info("Removing {} as patch {}", entity, wipePatchName);
                        entity.func_70106_y();
                    }
                }
            }
            return true;
        });
    });
    public static final List<ChunkPatchInstance> scheduledPatches = new ArrayList<>();

    public static void init() {
        scheduledPatches.clear();
    }

    public static void onChunkLoad(ChunkEvent.Load event) {
        ServerWorld world = (ServerWorld) event.getWorld();
        WorldPatcherData WPD = WorldPatcherData.get(world);
        // A null WorldPatcherData schedules nothing for this load.
        if (WPD != null) {
            for (Map.Entry<String, BiPredicate<ServerWorld, Chunk>> entry : chunkPatches.entrySet()) {
                if (!WPD.isPatched(entry.getKey(), event.getChunk().func_76632_l())) {
                    // The same chunk can be queued twice if it loads again before onTick reaches
                    // it, since the record is written only when the patch runs.
                    scheduledPatches.add(new ChunkPatchInstance(entry.getKey(), world, (Chunk) event.getChunk(), entry.getValue()));
                }
            }
        }
    }

    public static void onTick() {
        if (scheduledPatches.size() == 0) return;
        long startTime = System.nanoTime();
        do {
            ChunkPatchInstance patch = WorldPatcher.scheduledPatches.get(0);
            // The do-while always runs at least one patch, and the budget check comes after it. So
            // a single 5 ms patch still completes, and the loop stops there.
            WorldPatcher.scheduledPatches.remove(0);
            patch.patch();
        } while (WorldPatcher.patchTimeLimitPerTickNs >= System.nanoTime() - startTime && WorldPatcher.scheduledPatches.size() > 0);
    }
}
