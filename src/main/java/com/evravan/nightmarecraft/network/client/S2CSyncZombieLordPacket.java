/*
 * Carries a boss entity's numeric ID and an NBT compound. On the client it looks the entity up and
 * passes the compound to it when it is a ZombieBossEntity. Decode reads the int and then the
 * compound, in the same order encode writes them.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSyncZombieLordPacket implements SimplePacket {
    int zombieBossID;
    CompoundNBT additionalData;
    
    public S2CSyncZombieLordPacket() {
        // empty constructor for compiler
    }
    
    public S2CSyncZombieLordPacket(int zombieBossID, CompoundNBT additionalData) {
        this.zombieBossID = zombieBossID;
        this.additionalData = additionalData;
    }
    
    @Override
    public void encode(PacketBuffer buffer) {
        buffer.writeInt(zombieBossID);
        buffer.func_150786_a(this.additionalData);
    }
    
    @Override
    public void decode(PacketBuffer buffer) {
        this.zombieBossID = buffer.readInt();
        this.additionalData = buffer.func_150793_b();
    }
    
    @Override
    public void consume(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            // An unknown ID or another entity type fails the instanceof check and is ignored,
            // because instanceof is false for null.
            Entity entity = ClientHelper.getEntityByID(zombieBossID);
            if (entity instanceof ZombieBossEntity) {
                ((ZombieBossEntity) entity).func_70037_a(this.additionalData);
            }
        });
        context.get().setPacketHandled(true);
    }
}
