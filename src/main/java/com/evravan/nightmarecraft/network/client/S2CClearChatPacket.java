/*
 * Has no payload. On receipt it queues ClientHelper.clearChatBox as main-thread work and marks the
 * packet handled.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraftforge.fml.network.NetworkEvent;

public class S2CClearChatPacket implements SimplePacket
{
    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        context.get().enqueueWork(ClientHelper::clearChatBox);
        context.get().setPacketHandled(true);
    }
}
