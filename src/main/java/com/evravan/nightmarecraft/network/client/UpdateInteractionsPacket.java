/*
 * Sends vendor interaction entries to the client as an NBT compound and stores each key/value on
 * the local player through InteractionsCapability. A packet holds either one key/value placed in a
 * new compound or a caller's whole compound. The compound is written and read whole, and consume
 * runs a client-only Handler on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class UpdateInteractionsPacket implements SimplePacket {
    private CompoundNBT interactions;

    /**
     * Leaves interactions unset until decode assigns it.
     */
    @SuppressWarnings("all")
    public UpdateInteractionsPacket() {
    }

    /**
     * Wraps one entry in a fresh compound, so the handler treats it like any batch, here of size
     * one.
     */
    public UpdateInteractionsPacket(String key, INBT value) {
        this.interactions = new CompoundNBT();
        this.interactions.func_218657_a(key, value);
    }

    public UpdateInteractionsPacket(CompoundNBT interactions) {
        this.interactions = interactions;
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(
                Dist.CLIENT,
                () -> new UpdateInteractionsPacket.Handler(this)));
        ctx.get().setPacketHandled(true);
    }

    @Override
    public void encode(PacketBuffer buffer) {
        buffer.func_150786_a(interactions);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.interactions = buffer.func_150793_b();
    }

    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<UpdateInteractionsPacket> {
        public Handler(UpdateInteractionsPacket instance) {
            super(instance);
        }

        @Override
        public void handle(UpdateInteractionsPacket instance) {
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            // Entries are dropped when no local player exists.
            if (player != null) {
                // Each top-level key is applied on its own, so a compound with keys a and b leads
                // to two InteractionsCapability.put calls.
                instance.interactions.func_150296_c().forEach(key -> {
                    INBT value = instance.interactions.func_74781_a(key);
                    InteractionsCapability.put(player, key, value);
                });
            }
        }
    }
}
