/*
 * Triggers a camera shake on the client. shakeForT is written as an int and strength as a float,
 * and both are read back in that order. The Handler passes them unchanged to ShakeController.shake
 * on the client main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.renderer.ShakeController;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CShakePacket implements SimplePacket {

    public int shakeForT;
    public float strength;

    public S2CShakePacket(){}

    public S2CShakePacket(int shakeForT, float strength){
        this.shakeForT = shakeForT;
        this.strength = strength;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeInt(this.shakeForT);
        buffer.writeFloat(this.strength);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.shakeForT = buffer.readInt();
        this.strength = buffer.readFloat();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // The DistExecutor guard means the ShakeController class, a client renderer class, is
        // touched only on the client dist.
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CShakePacket> {
        public Handler(S2CShakePacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CShakePacket packet) {
            ShakeController.shake(packet.shakeForT, packet.strength);
        }
    }
}
