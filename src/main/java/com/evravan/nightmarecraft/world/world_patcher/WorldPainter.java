/*
 * Holds pending spawn-list paints for rectangular zones and applies each one chunk by chunk as the
 * chunks load. schedulePaint indexes a zone under every chunk it covers. onChunkLoad looks the
 * loaded chunk up, writes the zone name to that zone's positions in the chunk through the
 * SPAWN_LISTS capability, and then drops the chunk from the index.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Vector2i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.ChunkEvent;

public class WorldPainter {
    public static boolean notifyingPaused = false;
    /**
     * Holds one zone per chunk, so a later zone covering the same chunk overwrites the earlier
     * entry.
     */
    private static final Map<ChunkPos, ZonePaintInfo> zonesToPaintByPos = new HashMap<>();
    private static final Set<ZonePaintInfo> zonesToPaint = new HashSet<>();

    public static void visualizePaints() {
        for (ZonePaintInfo info : zonesToPaint) {
            info.visualize();
        }
    }

    public static void schedulePaint(ZonePaintInfo info) {
        for (ChunkPos pos : info.getChunkPositions()) {
            zonesToPaintByPos.put(pos, info);
        }
        zonesToPaint.add(info);
    }

    /**
     * Corners are ordered by min and max, and y spans 0 to 255. For example, p1 (10, -5) and p2
     * (-3, 20) give a box from (-3, 0, -5) to (10, 255, 20).
     */
    public static void schedulePaint(ServerWorld world, Vector2i p1In, Vector2i p2In, String zoneName) {
        schedulePaint(new ZonePaintInfo(
            world,
            new Vector3d(
                Math.min(p1In.getX(), p2In.getX()),
                0,
                Math.min(p1In.getZ(), p2In.getZ())),
            new Vector3d(
                Math.max(p1In.getX(), p2In.getX()),
                255,
                Math.max(p1In.getZ(), p2In.getZ())),
            zoneName
        ));
    }

    public static void onChunkLoad(ChunkEvent.Load event) {
        Chunk chunk = (Chunk) event.getChunk();
        ChunkPos chunkPos = chunk.func_76632_l();
        if (zonesToPaintByPos.containsKey(chunkPos)) {
            ZonePaintInfo info = zonesToPaintByPos.get(chunkPos);
            // A chunk from another world leaves the entry in place for a later load.
            if (chunk.func_177412_p() != info.world) return;
            chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(capability -> {
                capability.setSpawnListAtAllPos(
                    chunk,
                    info.getPositionsInChunk(chunkPos),
                    info.zoneName
                );
            });
            zonesToPaintByPos.remove(chunkPos);
        }
    }
}
