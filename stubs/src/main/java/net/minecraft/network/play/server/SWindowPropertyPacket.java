// Stand-in for Minecraft 1.16.5: SWindowPropertyPacket (a menu's tracked int, by window id).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SWindowPropertyPacket implements IPacket<IClientPlayNetHandler> {
	private int windowId;
	private int property;
	private int value;

	public SWindowPropertyPacket() {
	}

	public SWindowPropertyPacket(int windowIdIn, int propertyIn, int valueIn) {
		this.windowId = windowIdIn;
		this.property = propertyIn;
		this.value = valueIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.windowId = buf.readUnsignedByte();
		this.property = buf.readShort();
		this.value = buf.readShort();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeByte(this.windowId);
		buf.writeShort(this.property);
		buf.writeShort(this.value);
	}

	/** processPacket: handleWindowProperty */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147245_a(this);
	}

	/** getWindowId */
	public int func_149182_c() {
		return this.windowId;
	}

	/** getProperty */
	public int func_149181_d() {
		return this.property;
	}

	/** getValue */
	public int func_149180_e() {
		return this.value;
	}
}
