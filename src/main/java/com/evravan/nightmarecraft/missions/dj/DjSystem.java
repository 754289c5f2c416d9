/*
 * Routes music play and stop requests for one player. When the player's world is client side, the
 * call goes straight to DjPlayer; otherwise a packet is sent to that player's client.
 */
package com.evravan.nightmarecraft.missions.dj;

import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2CSetMusicPacket;
import com.evravan.nightmarecraft.util.PacketUtil;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class DjSystem {

    public static void play(ServerPlayerEntity player, ResourceLocation key) {
        if(player.field_70170_p.func_201670_d())
            DjSystem.play(key);
        else
            PacketUtil.sendToClient(player, new S2CSetMusicPacket(key));
    }

    /**
     * The key-only overloads act on the local DjPlayer directly.
     */
    public static void play(ResourceLocation key) {
        DjPlayer.play(key);
    }

    public static void stop(ServerPlayerEntity player) {
        if(player.field_70170_p.func_201670_d())
            DjSystem.stop();
        else
            PacketUtil.sendToClient(player, new S2CGenericPacket(S2CGenericPacket.Type.STOP_DJ_PLAYER));
    }

    public static void stop() {
        DjPlayer.stop();
    }
}
