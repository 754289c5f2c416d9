/*
 * Tells the client which track DjSystem should play. The ResourceLocation is sent as its string
 * form and parsed back on receipt. consume then runs DjSystem.play with it on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.missions.dj.DjSystem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSetMusicPacket implements SimplePacket {

	ResourceLocation key;
	
	public S2CSetMusicPacket() { }

	public S2CSetMusicPacket(ResourceLocation key) {
		this.key = key;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		// toString gives the "namespace:path" form, for example "minecraft:music.game". That is
		// the same form the ResourceLocation string constructor in decode parses.
		buffer.func_180714_a(key.toString());
	}

	@Override
	public void decode(PacketBuffer buffer) {
		key = new ResourceLocation(buffer.func_218666_n());
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DjSystem.play(key));
        ctx.get().setPacketHandled(true);
	}
}
