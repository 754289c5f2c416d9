/*
 * Pushes an int cd and a canTp flag to the HUD. They are written as an int and then a boolean, and
 * read back in that order. consume queues a client-only Handler through
 * DistExecutor.safeRunWhenOn, and the Handler passes both values to HUDOverlay.setTp.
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

public class S2CHomeTpPackage implements SimplePacket
{
    private int cd;
    private boolean canTp;

    public S2CHomeTpPackage() {}

    /**
     * The boolean parameter tp is stored in the canTp field.
     */
    public S2CHomeTpPackage(int cd, boolean tp)
    {
        this.cd = cd;
        this.canTp = tp;
    }

    @Override
    public void encode(final PacketBuffer buffer)
    {
        buffer.writeInt(cd);
        buffer.writeBoolean(canTp);
    }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        cd = buffer.readInt();
        canTp = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
        context.get().setPacketHandled(true);
    }

    /**
     * Client-only; it is created only inside the DistExecutor supplier for Dist.CLIENT, so the
     * HUDOverlay call is only reached on the client dist.
     */
    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<S2CHomeTpPackage>
    {
        public Handler(S2CHomeTpPackage packet) { super(packet); }

        @Override
        public void handle(S2CHomeTpPackage packet)
        {
            HUDOverlay.setTp(packet.cd, packet.canTp);
        }
    }
}
