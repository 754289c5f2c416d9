// Stand-in for Minecraft 1.16.5: IPacket (a packet: written to a buffer, read back, then processed by a handler).
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T extends INetHandler> {
	void func_148837_a(PacketBuffer buf) throws IOException;

	void func_148840_b(PacketBuffer buf) throws IOException;

	void func_148833_a(T handler);

	default boolean func_148836_a() {
		return false;
	}
}
