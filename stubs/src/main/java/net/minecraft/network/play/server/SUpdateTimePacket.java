// Stand-in for Minecraft 1.16.5: SUpdateTimePacket (the world time).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SUpdateTimePacket implements IPacket<IClientPlayNetHandler> {
	private long totalWorldTime;
	private long worldTime;

	public SUpdateTimePacket() {
	}

	public SUpdateTimePacket(long totalWorldTimeIn, long worldTimeIn, boolean doDayLightCycle) {
		this.totalWorldTime = totalWorldTimeIn;
		long t = worldTimeIn;
		if (!doDayLightCycle) {
			t = -t;
			if (t == 0L) t = -1L;
		}
		this.worldTime = t;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.totalWorldTime = buf.readLong();
		this.worldTime = buf.readLong();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeLong(this.totalWorldTime);
		buf.writeLong(this.worldTime);
	}

	/** processPacket: handleTimeUpdate */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147285_a(this);
	}

	public long func_149366_c() {
		return this.totalWorldTime;
	}

	public long func_149365_d() {
		return this.worldTime;
	}
}
