/*
 * Carries a client's request to set one boolean property of a named anti-grief region, and applies
 * it on the server. The property travels as its string form and is turned back into a Property
 * with Property.getProperty, so both sides must agree on that text. After a successful change, the
 * saved data is synced out to players.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SUpdateRegionPacket implements SimplePacket {
    private String regionName;
    private String propertyName;
    private boolean newValue;

    /**
     * Needed so the receiving side can build an empty packet for decode to fill.
     */
    public C2SUpdateRegionPacket() {}

    public C2SUpdateRegionPacket(String regionName, Property property, boolean newValue) {
        this.regionName = regionName;
        this.propertyName = property.toString();
        this.newValue = newValue;
    }

    @Override
    public void encode(PacketBuffer buffer) {
        // The field order must match decode exactly: region name, property name, then the boolean.
        buffer.func_180714_a(this.regionName).func_180714_a(this.propertyName).writeBoolean(this.newValue);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.regionName = buffer.func_218666_n();
        this.propertyName = buffer.func_218666_n();
        this.newValue = buffer.readBoolean();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        // The handler's work is queued onto the main server thread, and the packet is marked
        // handled right away below.
        context.get().enqueueWork(() -> {
            ServerPlayerEntity sender = context.get().getSender();

            if (sender == null || !sender.func_211513_k(2)) {
                return;
            }

            // An unknown region or property name is logged and dropped, so the saved data stays
            // unchanged.
            AGRegion region = AntiGriefSavedData.get().getRegion(this.regionName);

            if (region == null) {
                NightmareCraft.LOGGER.warn("Invalid region name at C2SUpdateRegionPacket: " + this.regionName);
                return;
            }

            Property property = Property.getProperty(this.propertyName);

            if (property == null) {
                NightmareCraft.LOGGER.warn("Invalid property name at C2SUpdateRegionPacket: " + this.propertyName);
                return;
            }

            region.setProperty(property, this.newValue);

            // Runs only after a successful change, so rejected packets send nothing to players.
            AntiGriefSavedData.get().syncToPlayers();
        });
        context.get().setPacketHandled(true);
    }
}
