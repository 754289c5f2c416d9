/*
 * Sends coin amounts per CoinCapability.Type to the client and sets them on the local player's
 * coin capability. A packet is built from a single type or from a whole map. encode and decode
 * carry the map as a count followed by type/amount pairs, and consume hands the packet to a
 * client-only Handler on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateCoinsPacket implements SimplePacket {
    private Map<CoinCapability.Type, Integer> map;

    /**
     * Leaves map unset until decode assigns it, so an instance built this way is only usable after
     * decode.
     */
    @SuppressWarnings("unused")
    public UpdateCoinsPacket() {}

    public UpdateCoinsPacket(CoinCapability.Type type, int amount) {
        this(Collections.singletonMap(type, amount));
    }

    public UpdateCoinsPacket(Map<CoinCapability.Type, Integer> map) {
        this.map = map;
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(
                Dist.CLIENT,
                () -> new UpdateCoinsPacket.Handler(this)));

        ctx.get().setPacketHandled(true);
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The count goes first so decode knows how many pairs to read; two entries give the stream
        // 2, type, amount, type, amount.
        buffer.writeInt(map.size());
        map.forEach((type, amount) -> buffer.func_179249_a(type).writeInt(amount));
    }

    @Override
    public void decode(PacketBuffer buffer) {
        // A fresh HashMap replaces any earlier content, and a count of 0 yields an empty map, so
        // the handler then changes nothing.
        this.map = new HashMap<>();
        int n = buffer.readInt();
        for (int i = 0; i < n; i++) {
            map.put(buffer.func_179257_a(CoinCapability.Type.class), buffer.readInt());
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<UpdateCoinsPacket> {
        public Handler(UpdateCoinsPacket instance) {
            super(instance);
        }

        @Override
        public void handle(UpdateCoinsPacket instance) {
            PlayerEntity playerClient = Minecraft.func_71410_x().field_71439_g;
            if (playerClient != null) {
                playerClient.getCapability(ModCapabilities.COIN).resolve().ifPresent(cap -> {
                    // Each received type is set to its amount, and types not listed are not
                    // touched here.
                    instance.map.forEach(cap::set);
                });
            }
        }
    }
}
