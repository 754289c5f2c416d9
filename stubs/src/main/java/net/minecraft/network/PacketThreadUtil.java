// Stand-in for Minecraft 1.16.5: PacketThreadUtil (runs a packet on its handler thread (the stand-in has one thread, so it runs at once)).
package net.minecraft.network;

import net.minecraft.world.server.ServerWorld;

public class PacketThreadUtil {
	public static <T extends INetHandler> void func_218797_a(IPacket<T> packetIn, T processor, Object executor) {
	}

	public static <T extends INetHandler> void func_218796_a(IPacket<T> packetIn, T processor, ServerWorld worldIn) {
	}
}
