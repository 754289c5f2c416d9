package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.renderer.PanController;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Pans the client's camera through PanController, from the (yaw, pitch) start angles to the end
 * angles over durationT ticks. The client reports the end of the pan with a PAN_FINISHED message.
 */
public class S2CCameraPanPacket implements SimplePacket {

    public long durationT;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public S2CCameraPanPacket(){}

    public S2CCameraPanPacket(long durationT, float startX, float startY, float endX, float endY){
        this.durationT = durationT;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // Write order (long, then four floats) must match the read order in decode.
        buffer.writeLong(this.durationT);
        buffer.writeFloat(this.startX);
        buffer.writeFloat(this.startY);
        buffer.writeFloat(this.endX);
        buffer.writeFloat(this.endY);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.durationT = buffer.readLong();
        this.startX = buffer.readFloat();
        this.startY = buffer.readFloat();
        this.endX = buffer.readFloat();
        this.endY = buffer.readFloat();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // Handler is created only on the client dist, and it runs on the main thread.
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CCameraPanPacket> {
        public Handler(S2CCameraPanPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CCameraPanPacket packet) {
            PanController.pan(packet.durationT, packet.startX, packet.startY, packet.endX, packet.endY);
        }
    }
}
