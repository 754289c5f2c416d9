/*
 * The contract each channel packet follows: encode and decode do nothing by default, while consume
 * must be written by every packet.
 */
package com.evravan.nightmarecraft.network;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public interface SimplePacket {

    default void encode(PacketBuffer buffer) {
    }

    default void decode(PacketBuffer buffer) {
    }

    void consume(Supplier<NetworkEvent.Context> ctx);
}
