/*
 * Carries one item stack to the receiver and opens a ReadBookScreen built from it. The screen is
 * built inside queued work through the nested ClientOnly class.
 */
package com.evravan.nightmarecraft.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ReadBookScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketOpenBookScreen implements SimplePacket {
    /**
     * Null after the no-argument constructor until decode fills it from the buffer.
     */
    private ItemStack stack;

    public PacketOpenBookScreen() {
    }

    public PacketOpenBookScreen(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public void encode(PacketBuffer buf) {
        buf.writeItemStack(this.stack, false);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.stack = buffer.func_150791_c();
    }

    @Override
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        // Queued work runs later on the game thread rather than inside this network callback, and
        // the screen is built in that queued work.
        ctx.get().enqueueWork(() -> {
            ClientOnly.run(this.stack);
        });
        // Marked handled straight away; the queued work has not necessarily run by this point.
        ctx.get().setPacketHandled(true);
    }

    // Keeps client-only classes out of the packet class itself
    private static class ClientOnly {
        static void run(ItemStack stack) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_147108_a(new ReadBookScreen(new ReadBookScreen.WrittenBookInfo(stack)));
        }
    }
}
