/*
 * Carries a voice-over key string. consume queues VoiceOvers.playSound with that key on the main
 * thread, with no DistExecutor guard around the call.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.init.VoiceOvers;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CPlayVoiceOverPacket implements SimplePacket {

    public String VOKey;

    public S2CPlayVoiceOverPacket() { }

    public S2CPlayVoiceOverPacket(String VOKey) {
        this.VOKey = VOKey;
    }

    @Override
    public void encode(final PacketBuffer buffer) {
        // The key is written as a plain string, and decode reads it back with the buffer's default
        // string read.
        buffer.func_180714_a(VOKey);
	}

    @Override
    public void decode(final PacketBuffer buffer) {
        VOKey = buffer.func_218666_n();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            VoiceOvers.playSound(VOKey);
        });
        ctx.get().setPacketHandled(true);
    }
}
