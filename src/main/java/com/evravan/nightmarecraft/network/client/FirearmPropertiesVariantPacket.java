/*
 * Carries one FirearmPropertiesMap.Variant, which the receiver applies with
 * Helpers.updateFirearmsProperties. The variant is written through func_179249_a and read back
 * with func_179257_a given the Variant class. The no-arg constructor leaves variant null until
 * decode fills it.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class FirearmPropertiesVariantPacket implements SimplePacket
{
    private FirearmPropertiesMap.Variant variant;

    public FirearmPropertiesVariantPacket() {}

    public FirearmPropertiesVariantPacket(FirearmPropertiesMap.Variant variant) { this.variant = variant; }

    @Override
    public void encode(final PacketBuffer buffer) { buffer.func_179249_a(variant); }

    @Override
    public void decode(final PacketBuffer buffer) { variant = buffer.func_179257_a(FirearmPropertiesMap.Variant.class); }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context)
    {
        // The update is queued with enqueueWork instead of running on the network thread; the
        // packet is marked handled without waiting for that work.
        context.get().enqueueWork(() -> Helpers.updateFirearmsProperties(variant));

        context.get().setPacketHandled(true);
    }
}
