/*
 * Carries two flags, one for movement and one for looking, which the client passes to
 * ClientHelper.setPlayerFrozen. They are written and read as two booleans in that order, and the
 * call is queued as main-thread work.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CFreezePlayerPacket implements SimplePacket
{
    boolean freezeMoveState, freezeLookState;

    public S2CFreezePlayerPacket() {}

    public S2CFreezePlayerPacket(boolean freezeMoveState, boolean freezeLookState)
    {
        this.freezeMoveState = freezeMoveState;
        this.freezeLookState = freezeLookState;
    }

    @Override
    public void encode(final PacketBuffer buffer) { buffer.writeBoolean(freezeMoveState).writeBoolean(freezeLookState); }

    @Override
    public void decode(final PacketBuffer buffer)
    {
        freezeMoveState = buffer.readBoolean();
        freezeLookState = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> ClientHelper.setPlayerFrozen(freezeMoveState, freezeLookState));
        ctx.get().setPacketHandled(true);
    }
}
