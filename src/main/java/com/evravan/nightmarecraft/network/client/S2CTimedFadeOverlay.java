/*
 * Sends a timed screen fade to the client. Three durations and a color are sent as three floats
 * and an int, in field order, and FadeOverlay.set receives them on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CTimedFadeOverlay implements SimplePacket {
	
	private float fadeInTimeS;
	private float fadeTimeS;
	private float fadeOutTimeS;
	/**
	 * Sent and passed on as a raw int; how its bits are read is left to FadeOverlay.
	 */
	private int color;
	
	public S2CTimedFadeOverlay() { }
	
	/**
	 * Values are stored as given, without range checks, so zero or negative durations reach
	 * FadeOverlay unchanged.
	 */
	public S2CTimedFadeOverlay(final float fadeInTimeS, final float fadeTimeS, final float fadeOutTimeS, final int color) {
		this.fadeInTimeS = fadeInTimeS;
		this.fadeTimeS = fadeTimeS;
		this.fadeOutTimeS = fadeOutTimeS;
		this.color = color;
	}
	
	@Override
	public void encode(final PacketBuffer buffer) {
		buffer.writeFloat(fadeInTimeS);
		buffer.writeFloat(fadeTimeS);
		buffer.writeFloat(fadeOutTimeS);
		buffer.writeInt(color);
	}
	
	@Override
	public void decode(final PacketBuffer buffer) {
		// Reads must follow encode's order exactly: fade-in, hold, fade-out, then color.
		fadeInTimeS = buffer.readFloat();
		fadeTimeS = buffer.readFloat();
		fadeOutTimeS = buffer.readFloat();
		color = buffer.readInt();
	}
	
	@Override
	public void consume(final Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> FadeOverlay.set(fadeInTimeS, fadeTimeS, fadeOutTimeS, color));
		context.get().setPacketHandled(true);
	}

}
