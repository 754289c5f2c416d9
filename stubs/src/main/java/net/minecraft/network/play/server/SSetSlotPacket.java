// Stand-in for Minecraft 1.16.5: SSetSlotPacket (a menu slot's new stack, by window id).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SSetSlotPacket implements IPacket<IClientPlayNetHandler> {
	private int windowId;
	private int slot;
	private ItemStack item = ItemStack.field_190927_a;

	public SSetSlotPacket() {
	}

	public SSetSlotPacket(int windowIdIn, int slotIn, ItemStack itemIn) {
		this.windowId = windowIdIn;
		this.slot = slotIn;
		this.item = itemIn.func_77946_l();
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.windowId = buf.readByte();
		this.slot = buf.readShort();
		this.item = buf.func_150791_c();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeByte(this.windowId);
		buf.writeShort(this.slot);
		buf.func_150788_a(this.item);
	}

	/** processPacket: handleSetSlot */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147266_a(this);
	}

	/** getWindowId */
	public int func_149175_c() {
		return this.windowId;
	}

	/** getSlot */
	public int func_149173_d() {
		return this.slot;
	}

	/** getStack */
	public ItemStack func_149174_e() {
		return this.item;
	}
}
