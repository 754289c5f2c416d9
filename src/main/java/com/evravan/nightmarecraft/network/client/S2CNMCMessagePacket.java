/*
 * Carries one enum command from server to client. encode writes the constant and decode reads it
 * back into the same field. consume queues a Handler on the client main thread, which switches on
 * the value. Only PLAY_MUSIC has an effect: it starts a fixed vanilla music track through the
 * client's music ticker.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.BackgroundMusicSelector;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CNMCMessagePacket implements SimplePacket {

    /**
     * The no-arg constructor leaves this null, so decode has to fill it before consume runs and
     * handle switches on it.
     */
    private MessageType message;
    
    public S2CNMCMessagePacket() { }

    public S2CNMCMessagePacket(MessageType message) {
        this.message = message;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.func_179249_a(message);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        message = buffer.func_179257_a(MessageType.class);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // Network handlers run off the main thread, so the work is queued. safeRunWhenOn builds
        // the Handler only on the client dist, which keeps client-only classes from loading on a
        // dedicated server.
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CNMCMessagePacket> {
        public Handler(S2CNMCMessagePacket packet) {
            super(packet);
        }
        
        @Override
        public void handle(S2CNMCMessagePacket packet) {
            switch(packet.message) {
                case PLAY_MUSIC:
                	// Passing zero for both delays and true for replacement makes this track start
                	// at once in place of whatever music is playing.
                	Minecraft.func_71410_x().func_181535_r().func_239539_a_(new BackgroundMusicSelector(SoundEvents.field_187792_dx, 0, 0, true));
                    break;
                default:
                    break;
            }
        }
    }

    public enum MessageType {
        PLAY_MUSIC
    }
}
