/*
 * Triggers one of several argument-free client actions, chosen by Type. The actions include
 * opening the credits screen, clearing deathmatch scoreboards, stopping the DJ player, closing the
 * current screen and disconnecting. Only the type's ordinal is sent, and consume switches on it
 * inside queued main-thread work.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.game_modes.deathmatch.ClientScoreboards;
import com.evravan.nightmarecraft.missions.dj.DjSystem;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CGenericPacket implements SimplePacket
{
    private Type type;

    public S2CGenericPacket() {}

    public S2CGenericPacket(Type type) { this.type = type; }

    @Override
    public void encode(final PacketBuffer buffer) { buffer.writeInt(type.ordinal()); }

    /**
     * Rebuilds the type by indexing Type.values() with the sent ordinal; an index outside the
     * array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void decode(final PacketBuffer buffer) { type = Type.values()[buffer.readInt()]; }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            switch (type)
            {
                case SHOW_CREDITS_SCREEN: ClientHelper.openCreditsScreen(); break;
                case SHOW_DOWNLOAD_WORLD_TO_CONTINUE_SCREEN: ClientHelper.openDownloadWorldToContinueScreen(); break;
                case CLEAR_DM_SCOREBOARDS: ClientScoreboards.clearScoreboards(); break;
                case STOP_DJ_PLAYER: DjSystem.stop(); break;
                case CLOSE_SCREEN: ClientHelper.openScreen(null); break;
                case DISCONNECT: ClientHelper.disconnect(); break;
                default: break;
            }
        });

        ctx.get().setPacketHandled(true);
    }

    /**
     * Ordinals are the wire format: SHOW_CREDITS_SCREEN is sent as 0 and DISCONNECT as 5. Adding a
     * constant anywhere but the end shifts every later value.
     */
    public enum Type { SHOW_CREDITS_SCREEN, SHOW_DOWNLOAD_WORLD_TO_CONTINUE_SCREEN, CLEAR_DM_SCOREBOARDS, STOP_DJ_PLAYER, CLOSE_SCREEN, DISCONNECT }
}
