// Stand-in for Minecraft 1.16.5: NetworkManager (one end of a connection; packets sent through it are kept (no real network)).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class NetworkManager {
	private final List<IPacket<?>> sentPackets = new ArrayList<IPacket<?>>();
	private INetHandler packetListener;
	private boolean open = true;
	private ITextComponent terminationReason;

	public void func_150725_a(IPacket<?> packetIn) {
		this.sentPackets.add(packetIn);
	}

	public void sendPacket(IPacket<?> packetIn) {
		func_150725_a(packetIn);
	}

	public List<IPacket<?>> sentPackets() {
		return this.sentPackets;
	}

	public void func_150719_a(INetHandler handler) {
		this.packetListener = handler;
	}

	public INetHandler func_150729_e() {
		return this.packetListener;
	}

	public boolean func_150724_d() {
		return this.open;
	}

	public void func_150718_a(ITextComponent message) {
		this.open = false;
		this.terminationReason = message;
	}

	public ITextComponent func_150730_f() {
		return this.terminationReason;
	}

	public boolean func_150731_c() {
		return true;
	}
}
