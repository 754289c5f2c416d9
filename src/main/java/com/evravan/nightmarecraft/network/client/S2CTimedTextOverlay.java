/*
 * Sends message ids and display settings to the client, where TimedTextOverlay.setDisplay gets
 * them on the main thread. The wire layout is time, fade, scale, pause, then a count followed by
 * that many strings.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.hud.TimedTextOverlay;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CTimedTextOverlay implements SimplePacket {

	private int time;
	private int fade;
	private double scale;
	private boolean pause;
	private int count;
	private String[] messageIds;

	public S2CTimedTextOverlay() {
	}

	public S2CTimedTextOverlay(int time, int fade, double scale, boolean pause, String[] messageIds) {
		this.time = time;
		this.fade = fade;
		this.scale = scale;
		this.pause = pause;
		// count comes from the array's length, so messageIds must be non-null.
		this.count = messageIds.length;
		this.messageIds = messageIds;
	}

	@Override
	public void encode(PacketBuffer buf) {
		// Example: two ids produce the ints time and fade, a double, a boolean, the int 2, then
		// the two strings in array order.
		buf.writeInt(time).writeInt(fade).writeDouble(scale).writeBoolean(pause).writeInt(count);
		for (String msgId : messageIds) {
			buf.func_180714_a(msgId);
		}
	}

	@Override
	public void decode(PacketBuffer buffer) {
		time = buffer.readInt();
		fade = buffer.readInt();
		scale = buffer.readDouble();
		pause = buffer.readBoolean();
		count = buffer.readInt();
		// The array is sized from the received count before any string is read; a count of 0 gives
		// an empty array and reads no strings.
		messageIds = new String[count];
		for (int i = 0; i < count; i++) {
			messageIds[i] = buffer.func_218666_n();
		}
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> TimedTextOverlay.setDisplay(messageIds, time, fade, scale, pause));
		ctx.get().setPacketHandled(true);
	}

}
