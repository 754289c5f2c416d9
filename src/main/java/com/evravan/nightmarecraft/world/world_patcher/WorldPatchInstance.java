/*
 * Pairs patch metadata with the action to apply. patch() resolves the world from the metadata's
 * dim through ServerHelper and hands both the metadata and the world to the action.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.function.BiConsumer;

import net.minecraft.world.server.ServerWorld;

public class WorldPatchInstance {
    public final WorldPatchMetadataInstance metadata;
    public final BiConsumer<WorldPatchMetadataInstance, ServerWorld> patch;

    public WorldPatchInstance(WorldPatchMetadataInstance metadata, BiConsumer<WorldPatchMetadataInstance, ServerWorld> patch) {
        this.metadata = metadata;
        this.patch = patch;
    }

    public void patch() {
        ServerWorld world = ServerHelper.getWorld(this.metadata.dim);
        this.patch.accept(metadata, world);
    }
}
