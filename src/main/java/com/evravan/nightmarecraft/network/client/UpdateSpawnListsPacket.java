/*
 * Tells the client which spawn list applies to given indices of one chunk, named by dimension and
 * chunk coordinates. Constructors accept a single index, many indices sharing one id, or explicit
 * index/id pairs, and blank ids become null. encode writes the dimension, chunk X and Z, the pair
 * count, and each pair with a presence flag for its id; decode reads them back into a set. consume
 * runs a client-only Handler on the main thread, which applies each pair to the chunk's spawn-list
 * capability only when the client is in the same dimension.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class UpdateSpawnListsPacket implements SimplePacket {
    private ResourceLocation dimensionId;
    private int chunkX;
    private int chunkZ;
    /**
     * Each pair is an index and a spawn list id, where null stands for no id.
     */
    private Collection<Pair<Integer, String>> spawnListIds;

    @SuppressWarnings("unused")
    public UpdateSpawnListsPacket() {
    }

    public UpdateSpawnListsPacket(RegistryKey<World> worldKey, ChunkPos chunkPos, int spawnListIndex, String spawnListId) {
        this(worldKey, chunkPos, Collections.singleton(new ImmutablePair<>(spawnListIndex, stringOrNull(spawnListId))));
        this.dimensionId = worldKey.func_240901_a_();
    }

    public UpdateSpawnListsPacket(RegistryKey<World> worldKey, ChunkPos chunkPos, Collection<Integer> spawnListIndices, String spawnListId) {
        // Every index gets the same id and the pairs are gathered into a set, so indices [1, 1, 2]
        // with id "  " become {(1, null), (2, null)}.
        this(worldKey, chunkPos, spawnListIndices.stream()
                .map(i -> (Pair<Integer, String>) new ImmutablePair<>(i, stringOrNull(spawnListId)))
                .collect(Collectors.toSet()));
        this.dimensionId = worldKey.func_240901_a_();
    }

    public UpdateSpawnListsPacket(RegistryKey<World> worldKey, ChunkPos chunkPos, Collection<Pair<Integer, String>> spawnListIds) {
        this.dimensionId = worldKey.func_240901_a_();
        this.chunkX = chunkPos.field_77276_a;
        this.chunkZ = chunkPos.field_77275_b;
        this.spawnListIds = spawnListIds;
    }

    /**
     * Null, empty and whitespace-only strings all map to null, so the wire format needs only one
     * "no id" case.
     */
    private static String stringOrNull(String s) {
        return StringUtils.isBlank(s) ? null : s;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.func_192572_a(dimensionId)
                .writeInt(chunkX)
                .writeInt(chunkZ)
                .writeInt(spawnListIds.size());
        spawnListIds.forEach(pair -> {
            buffer.writeInt(pair.getKey());
            String id = pair.getValue();
            // A boolean flag comes before the optional string: (3, null) writes 3, false, while
            // (3, "x") writes 3, true, "x".
            buffer.writeBoolean(id != null);
            if (id != null) {
                buffer.func_180714_a(id);
            }
        });
    }

    @Override
    public void decode(PacketBuffer buffer) {
        dimensionId = buffer.func_192575_l();
        chunkX = buffer.readInt();
        chunkZ = buffer.readInt();
        int size = buffer.readInt();
        // A HashSet collapses identical pairs, so the handler may see fewer entries than the count
        // that was read.
        spawnListIds = new HashSet<>(size);
        for (int i = 0; i < size; i++) {
            int spawnListIndex = buffer.readInt();
            boolean hasId = buffer.readBoolean();
            String spawnListId = hasId ? buffer.func_218666_n() : null;
            spawnListIds.add(new ImmutablePair<>(spawnListIndex, spawnListId));
        }
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(
                Dist.CLIENT,
                () -> new UpdateSpawnListsPacket.Handler(this)));

        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<UpdateSpawnListsPacket> {
        public Handler(UpdateSpawnListsPacket instance) {
            super(instance);
        }

        @Override
        public void handle(UpdateSpawnListsPacket instance) {
            World world = Minecraft.func_71410_x().field_71441_e;
            // Updates for another dimension, or arriving when no world is loaded, are discarded,
            // so they never touch a chunk with the same coordinates in a different dimension.
            if (world == null || !world.func_234923_W_().func_240901_a_().equals(instance.dimensionId)) {
                return;
            }

            Chunk chunk = world.func_212866_a_(instance.chunkX, instance.chunkZ);
            chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(cap ->
                    instance.spawnListIds.forEach(pair -> cap.setSpawnListAtPosInternal(chunk, pair.getKey(), pair.getValue())));
        }
    }
}
