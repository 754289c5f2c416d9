/*
 * Describes a rectangular zone of a server world for painting. Its corners are sorted into a
 * minimum p1 and a maximum p2, and the chunk positions it touches are computed once at
 * construction. The class can also return the covered x/z positions inside one chunk, format
 * itself as a pipe-separated string, and show itself as a temporary visible anti-grief region.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.Vector2i;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZonePaintInfo {
    public final ServerWorld world;
    public final List<ChunkPos> chunkPos = new ArrayList<>();
    public final Vector3d p1;
    public final Vector3d p2;
    public final String zoneName;

    public ZonePaintInfo(ServerWorld world, Vector3d p1, Vector3d p2, String zoneName) {
        this.world = world;
        // Each axis is sorted on its own. For example, inputs (10,5,-3) and (2,8,4) give
        // p1=(2,5,-3) and p2=(10,8,4).
        this.p1 = new Vector3d(Math.min(p1.func_82615_a(), p2.func_82615_a()),
                Math.min(p1.func_82617_b(), p2.func_82617_b()),
                Math.min(p1.func_82616_c(), p2.func_82616_c()));
        this.p2 = new Vector3d(Math.max(p1.func_82615_a(), p2.func_82615_a()),
                Math.max(p1.func_82617_b(), p2.func_82617_b()),
                Math.max(p1.func_82616_c(), p2.func_82616_c()));
        // The touching chunks are computed once here from the constructor's inputs.
        // getChunkPositions returns this same mutable list.
        this.chunkPos.addAll(Helpers.getAllTouchingChunkPos(p1, p2));
        this.zoneName = zoneName;
    }

    public ServerWorld getWorld() {
        return world;
    }

    public Vector3d getP1() {
        return p1;
    }

    public Vector3d getP2() {
        return p2;
    }

    public String getZoneName() {
        return zoneName;
    }

    @Override
    public String toString() {
        // Only x and z are written, giving for example "<worldKey>|2.0,-3.0|10.0,4.0|zoneName".
        // The zone's Y range is not part of the string.
        return Helpers.getWorldKey(world) + "|" +
                p1.func_82615_a() + "," + p1.func_82616_c() + "|" +
                p2.func_82615_a() + "," + p2.func_82616_c() + "|" +
                zoneName;
    }

    public List<ChunkPos> getChunkPositions() {
        return chunkPos;
    }

    /**
     * The zone is flattened to its x/z corners before it is intersected with the given chunk.
     */
    public Set<Vector2i> getPositionsInChunk(ChunkPos chunkPos) {
        return Helpers.getIntersectingChunkPositions(chunkPos, new Vector2i(p1.field_72450_a, p1.field_72449_c),
                new Vector2i(p2.field_72450_a, p2.field_72449_c));
    }

    public void visualize() {
        // The shown region always spans Y 0 to 255, whatever Y range the zone itself has.
        BlockPos pos1 = new BlockPos(p1.func_82615_a(), 0, p1.func_82616_c());
        BlockPos pos2 = new BlockPos(p2.func_82615_a(), 255, p2.func_82616_c());
        // The region name joins "temp_", the zone name and both corner vectors. Each call
        // registers another region with a new random colour.
        AntiGriefSavedData.addRegionServer(
                new AGRegion(Helpers.getWorldKey(world),
                        "temp_" + zoneName + "_" + p1 + "_" + p2,
                        pos1,
                        pos2)
                        .setColor(Helpers.getRandomInt(0xFF000000, 0xFFFFFFFF))
                        .setProperty(Property.VISIBLE, true));
    }
}
