/*
 * Asks the server to open or close the trade menu of a MultiTier container the sender has open.
 * The client side turns the item into its numeric id, or -1 for none. The server reads the id
 * back, calls closeMenu for -1 and otherwise looks up the Item and calls openMenu with it.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.containers.MultiTier;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SRequestTradesPacket implements SimplePacket {

	private int itemId;

	public C2SRequestTradesPacket() {}

	public C2SRequestTradesPacket(@Nullable Item itemId) {
		// A null item becomes -1, which consume reads as a close request instead of an item id.
		this.itemId = itemId == null ? -1 : Item.func_150891_b(itemId);
	}

	public void encode(PacketBuffer buffer) {
		buffer.writeInt(itemId);
	}

	public void decode(PacketBuffer buffer) {
		itemId = buffer.readInt();
	}

	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();

			Container container = sender.field_71070_bA;
			// With any other container open the packet does nothing.
			if (container instanceof MultiTier) {
				MultiTier gunVendorContainer = (MultiTier) container;
				if (itemId == -1)
					gunVendorContainer.closeMenu();
				else {
					Item item = Item.func_150899_d(itemId);
					gunVendorContainer.openMenu(item);
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
