/*
 * Sends one client-side boolean setting, chosen by Type. The setting is either whether NPC
 * voice-over stops music in DialogueOverlay or whether the story tracker is visible. The type
 * travels as its ordinal int, followed by the boolean, and consume applies the value in queued
 * main-thread work.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.hud.dialogue.DialogueOverlay;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CGenericBooleanPacket implements SimplePacket
{
    private Type type;
    boolean value;

    public S2CGenericBooleanPacket() {}

    public S2CGenericBooleanPacket(Type type, boolean value) { this.type = type; this.value = value; }

    @Override
    public void encode(final PacketBuffer buffer) { buffer.writeInt(type.ordinal()).writeBoolean(value); }

    @Override
    public void decode(final PacketBuffer buffer) { type = Type.values()[buffer.readInt()]; value = buffer.readBoolean(); }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            switch (type)
            {
                case NPC_VOICE_OVER_STOPS_MUSIC: DialogueOverlay.setNPCvoiceOverStopsMusic(value); break;
                case STORY_TRACKER: ClientHelper.setStoryTrackerVisible(value); break;
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * The ordinals are the wire values: NPC_VOICE_OVER_STOPS_MUSIC is 0 and STORY_TRACKER is 1.
     */
    public enum Type { NPC_VOICE_OVER_STOPS_MUSIC, STORY_TRACKER }
}
