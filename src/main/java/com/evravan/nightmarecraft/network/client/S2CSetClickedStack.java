/*
 * Writes one item stack into the buffer and reads it back on the client. The client then passes it
 * to the local player's inventory on the main client thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sent by the server to set the item stack carried in the client player's inventory.
 */
public class S2CSetClickedStack implements SimplePacket {
    private ItemStack stack;
    
    /**
     * Used before decode, so stack stays null until decode fills it.
     */
    public S2CSetClickedStack() {
        // Empty for the compiler
    }
    
    public S2CSetClickedStack(ItemStack stackIn) {
        this.stack = stackIn;
    }
    
    @Override
    public void encode(PacketBuffer buf) {
        buf.func_150788_a(this.stack);
    }
    
    @Override
    public void decode(PacketBuffer buffer) {
        this.stack = buffer.func_150791_c();
    }
    
    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the main thread, so enqueueWork moves the inventory change onto
        // the client thread.
        ctx.get().enqueueWork(() -> {
            ClientPlayerEntity clientPlayer = Minecraft.func_71410_x().field_71439_g;
            // No local player exists when no world is loaded, and the stack is then dropped.
            if (clientPlayer != null) {
                clientPlayer.field_71071_by.func_70437_b(this.stack);
            }
        });
        // Marked handled at once, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
