/*
 * Turns a coloured, pulsing screen overlay on or off. A boolean leads the payload. When it is
 * true, the colour, the tick count, and the min and max pulse follow; when it is false, nothing
 * else is written. consume passes the values to Helpers.setPulseOverlay, or switches the overlay
 * off.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CScreenPulseOverlayPacket implements SimplePacket {

    /**
     * These defaults sit only on the off packet, which never sends them.
     */
    private int pulseColor = 0x00FF0000;
    private int pulseTimeT = 20;
    private boolean pulsing;

    private double minPulse = 0;
    private double maxPulse = 1;

    /**
     * The no-arg form builds the off packet. It is also the empty instance that decode fills,
     * where pulsing is overwritten from the buffer.
     */
    public S2CScreenPulseOverlayPacket(){
        this.pulsing = false;
    }

    public S2CScreenPulseOverlayPacket(int pulseColor, int pulseTimeT, double minPulse, double maxPulse){

        this.pulsing = true;

        this.pulseColor = pulseColor;
        this.pulseTimeT = pulseTimeT;

        this.minPulse = minPulse;
        this.maxPulse = maxPulse;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeBoolean(this.pulsing);
        // encode and decode must branch on the same flag. For example, an off packet is one byte,
        // and reading ints after it would run past the payload.
        if(this.pulsing) {
            buffer.writeInt(this.pulseColor);
            buffer.writeInt(this.pulseTimeT);
            buffer.writeDouble(this.minPulse);
            buffer.writeDouble(this.maxPulse);
        }
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.pulsing = buffer.readBoolean();
        if(this.pulsing) {
            this.pulseColor = buffer.readInt();
            this.pulseTimeT = buffer.readInt();
            this.minPulse = buffer.readDouble();
            this.maxPulse = buffer.readDouble();
        }
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if(this.pulsing) {
                Helpers.setPulseOverlay(this.pulseColor, this.pulseTimeT, this.minPulse, this.maxPulse);
            } else {
                Helpers.setPulseOverlay(false);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
