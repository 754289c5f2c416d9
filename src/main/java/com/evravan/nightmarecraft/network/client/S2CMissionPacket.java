/*
 * Sends a single string to the client, which shows it through HUDOverlay.setMissionName. encode
 * writes it with func_180714_a, and decode reads it with func_150789_c(32767). consume queues a
 * client-only Handler through DistExecutor, so the HUD call runs on the main thread and only on
 * the client dist.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.hud.HUDOverlay;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CMissionPacket implements SimplePacket
{
    private String name;

    public S2CMissionPacket() {}

    public S2CMissionPacket(String name)
    {
        this.name = name;
    }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        buffer.func_180714_a(name);
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        name = buffer.func_150789_c(32767);
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        // The Handler is built inside the supplier, so the client-only class is only used when
        // running on Dist.CLIENT. The packet is marked handled right after queuing, without
        // waiting for the work.
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CMissionPacket>
    {
        public Handler(S2CMissionPacket packet) { super(packet); }

        @Override
        public void handle(S2CMissionPacket packet)
        {
            HUDOverlay.setMissionName(packet.name);
        }
    }
}
