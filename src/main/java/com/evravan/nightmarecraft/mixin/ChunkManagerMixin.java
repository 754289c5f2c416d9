/*
 * Hooks the end of ChunkManager.sendChunkData so that, each time it runs for a player and chunk,
 * the chunk's SPAWN_LISTS capability sends all of its contents to that same player.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ChunkManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkManager.class)
public class ChunkManagerMixin {

    /**
     * Send spawn lists capability when sending chunk data to players
     */
    @Inject(method = "sendChunkData", at = @At("TAIL"))
    private void chunkDataSend(final ServerPlayerEntity player, final IPacket<?>[] packetCache, final Chunk chunkIn, final CallbackInfo callbackInfo) {
        // Chunks without the capability are skipped, since ifPresent runs the lambda only when a
        // value is present.
        chunkIn.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(cap -> cap.sendAllToPlayer(player));
    }

}
