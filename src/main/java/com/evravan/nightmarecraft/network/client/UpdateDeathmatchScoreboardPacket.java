/*
 * Sends one player's deathmatch score (player id, kills, deaths and damage) to the client, which
 * stores it in ClientScoreboards. Unlike the capability packets, consume stores it directly on the
 * main thread without a client-dist check.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.game_modes.deathmatch.ClientScoreboards;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.world.data.Scoreboard;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateDeathmatchScoreboardPacket implements SimplePacket {
    private Scoreboard scoreboard = null;

    @SuppressWarnings("unused")
    public UpdateDeathmatchScoreboardPacket() {}

    public UpdateDeathmatchScoreboardPacket(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The write order here must match the order decode reads them back: id, kills, deaths,
        // then damage.
        buffer.func_179252_a(scoreboard.getPlayerId())
                .writeInt(scoreboard.getKills())
                .writeInt(scoreboard.getDeaths())
                .writeFloat(scoreboard.getDamage());
    }

    @Override
    public void decode(PacketBuffer buffer) {
        // Java evaluates the arguments left to right, so the first readInt becomes kills and the
        // second becomes deaths.
        scoreboard = new Scoreboard(
                buffer.func_179253_g(),
                buffer.readInt(),
                buffer.readInt(),
                buffer.readFloat());
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() ->
                ClientScoreboards.put(scoreboard)
        );

        context.get().setPacketHandled(true);
    }
}
