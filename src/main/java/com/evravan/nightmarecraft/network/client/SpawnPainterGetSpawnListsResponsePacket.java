/*
 * Carries a list of spawn-list names to the client and hands it to the spawn painter screen if
 * that screen is open. encode writes the size and then each name, and decode rebuilds a LinkedList
 * in the same order. The client-only Handler passes that list to
 * SpawnPainterScreen.setSpawnListNames.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.gui.screen.SpawnPainterScreen;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

public class SpawnPainterGetSpawnListsResponsePacket implements SimplePacket {

	private List<String> spawnListNames;
	
	public SpawnPainterGetSpawnListsResponsePacket() {
		
	}
	
	public SpawnPainterGetSpawnListsResponsePacket(List<String> spawnListNames) {
		this.spawnListNames = spawnListNames;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		buffer.writeInt(spawnListNames.size());
		// Names are written in the list's iteration order, and decode keeps that order by
		// appending each read to the end.
		spawnListNames.forEach(buffer::func_180714_a);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		// A size of 0 yields an empty list rather than null.
		int size = buffer.readInt();
		spawnListNames = new LinkedList<String>();
		for (int i = 0; i < size; i++)
			spawnListNames.add(buffer.func_218666_n());
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> new Handler(this)));
		context.get().setPacketHandled(true);
	}

    /**
     * Client-only; the decoded list is handed to the screen as is, with no copy made here.
     */
    @OnlyIn(Dist.CLIENT)
    private static class Handler extends ClientHandler<SpawnPainterGetSpawnListsResponsePacket> {

        public Handler(SpawnPainterGetSpawnListsResponsePacket packet) {
            super(packet);
        }

        @Override
        public void handle(SpawnPainterGetSpawnListsResponsePacket packet) {
        	Screen screen = Minecraft.func_71410_x().field_71462_r;
        	// The check compares exact classes rather than using instanceof, so a subclass of
        	// SpawnPainterScreen would not receive the list. If any other screen, or none, is
        	// open, the response is dropped.
        	if (screen != null && screen.getClass() == SpawnPainterScreen.class) {
        		((SpawnPainterScreen) screen).setSpawnListNames(packet.spawnListNames);
        	}
        }
    }
	
}
