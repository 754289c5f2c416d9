/*
 * Asks the server to open the attachments container for an item in one of the sender's inventory
 * slots. It carries a copy of the stack and the slot index, and on receipt the server checks the
 * index, the slot and the item against that copy before calling
 * FirearmItem.openAttachmentsContainer with the server's own stack.
 */
package com.evravan.nightmarecraft.network;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketOpenScreen implements SimplePacket {

    private ItemStack stack;
    /**
     * Slot position in the sender's inventory, checked against func_70302_i_ before it is used.
     */
    private int index;

    public PacketOpenScreen() {
    }

    public PacketOpenScreen(ItemStack stack, int index) {
        this.stack = stack;
        this.index = index;
    }

    @Override
    public void encode(PacketBuffer buf) {
        // The stack is written before the index and decode reads them back in the same order.
        buf.func_150788_a(this.stack);
        buf.writeInt(this.index);
    }

    @Override
    public void decode(PacketBuffer buffer) {
        this.stack = buffer.func_150791_c();
        this.index = buffer.readInt();
    }

    @Override
    @SuppressWarnings("CodeBlock2Expr")
    public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender gives null when the packet arrives on a client, so the whole check is
            // skipped there.
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) {
                // Keeps the index inside 0 to size minus one; with a size of 41, both -1 and 41
                // return without doing anything.
                if (index < 0 || index >= player.field_71071_by.func_70302_i_())
                    return;
                ItemStack existing = player.field_71071_by.func_70301_a(index);
                if (existing.func_190926_b())
                    return;
                // Only open when the slot still holds the same item with the same tag
                if (this.stack.func_77973_b() == existing.func_77973_b()) {
                    if (ItemStack.func_77970_a(stack, existing)) {
                        // The server-side stack is passed here, not the copy that came over the
                        // wire.
                        FirearmItem.openAttachmentsContainer(player, existing);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
