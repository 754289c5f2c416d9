/*
 * Sends server-to-client packets that show a timed text overlay, built from message ids, to one
 * player or to each player in a collection.
 */
package com.evravan.nightmarecraft.text;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2CTimedTextOverlay;

import java.util.Collection;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

public class TextHelper
{
    public static void sendTimedText(ServerPlayerEntity player, int time, int fadeTime, double scale, boolean pause, String... messageIds)
    {
        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new S2CTimedTextOverlay(time, fadeTime, scale, pause, messageIds));
    }

    /**
     * Sends one packet per player with the same settings; an empty collection sends nothing.
     */
    public static void sendTimedText(Collection<ServerPlayerEntity> players, int time, int fadeTime, double scale, boolean pause, String... messageIds)
    {
        for(ServerPlayerEntity player : players)
        {
            TextHelper.sendTimedText(player, time, fadeTime, scale, pause, messageIds);
        }
    }
}
