/*
 * Binds one named chunk patch to a world and a chunk so it can run later. patch() runs the
 * predicate and, when it succeeds, records the chunk in that world's WorldPatcherData.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import java.util.function.BiPredicate;

import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;

public class ChunkPatchInstance {
    public final String name;
    public final ServerWorld world;
    public final Chunk chunk;
    public final BiPredicate<ServerWorld, Chunk> patch;

    public ChunkPatchInstance(String name, ServerWorld world, Chunk chunk, BiPredicate<ServerWorld, Chunk> patch) {
        this.name = name;
        this.world = world;
        this.chunk = chunk;
        this.patch = patch;
    }

    public int patch() {
        if (this.patch.test(this.world, this.chunk)) {
            WorldPatcherData.get(world).setPatched(this.name, chunk.func_76632_l());
            return 1;
        }
        // A false result leaves the chunk unrecorded, so it is queued again on its next load.
        return 0;
    }
}
