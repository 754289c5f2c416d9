/*
 * Carries the deathmatch start time as a single long and, when received, records it in
 * ClientScoreboards on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.game_modes.deathmatch.ClientScoreboards;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateDeathmatchStartPacket implements SimplePacket {
    private long startTime;

    /**
     * Leaves startTime at 0 until decode reads the real value.
     */
    @SuppressWarnings("unused")
    public UpdateDeathmatchStartPacket() {}

    public UpdateDeathmatchStartPacket(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeLong(startTime);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        startTime = buffer.readLong();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // enqueueWork moves the store off the network thread and onto the main game thread.
        context.get().enqueueWork(() ->
                ClientScoreboards.setStartTime(startTime)
        );

        context.get().setPacketHandled(true);
    }
}
