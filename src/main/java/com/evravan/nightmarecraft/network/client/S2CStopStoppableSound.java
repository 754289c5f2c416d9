/*
 * Carries a single UUID from server to client and, on the client's main thread, asks SoundUtil to
 * stop the sound keyed by it. Encode and decode move only that value, so they must stay in step.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.SoundUtil;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CStopStoppableSound implements SimplePacket {

	private UUID id;
	
	public S2CStopStoppableSound() {
	}
	
	public S2CStopStoppableSound(UUID id) {
		this.id = id;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		buffer.func_179252_a(id);
	}
	
	@Override
	public void decode(PacketBuffer buffer) {
		id = buffer.func_179253_g();
	}
	
	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		// The stop is queued for the main game thread, and the packet is marked handled straight
		// away, before that queued work runs.
		context.get().enqueueWork(() -> SoundUtil.stopSound(id));
		context.get().setPacketHandled(true);
	}
	
}
