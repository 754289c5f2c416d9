/*
 * A signal packet with no payload. On receipt the client, on its main thread, calls onTrade on the
 * open screen if that screen is a VendorScreen. Otherwise the packet does nothing.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.gui.screen.VendorScreen;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CRefreshVendorScreenPacket implements SimplePacket {

    public S2CRefreshVendorScreenPacket() { }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CRefreshVendorScreenPacket> {
        public Handler(S2CRefreshVendorScreenPacket packet) {
            super(packet);
        }

        @Override
        public void handle(S2CRefreshVendorScreenPacket packet) {
            // The screen is checked when the packet is handled, not when it was sent. If the
            // vendor screen was closed in between, the packet is ignored, and instanceof is false
            // for a null screen.
            final Screen screen = Minecraft.func_71410_x().field_71462_r;
            if (screen instanceof VendorScreen) {
                ((VendorScreen) screen).onTrade();
            }
        }
    }
}
