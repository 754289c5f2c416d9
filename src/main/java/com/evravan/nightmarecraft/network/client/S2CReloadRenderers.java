/*
 * A packet with no payload telling the client to reload its world renderer. Handling is queued to
 * the client main thread through the same DistExecutor guard the other client packets use.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CReloadRenderers implements SimplePacket {

    public S2CReloadRenderers() { }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        // Renderer state belongs to the client main thread, so the reload is queued rather than
        // run on the network thread.
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CReloadRenderers> {
        public Handler(S2CReloadRenderers packet) {
            super(packet);
        }

        @Override
        public void handle(S2CReloadRenderers packet) {
            Minecraft.func_71410_x().field_71438_f.func_72712_a();
        }
    }
}
