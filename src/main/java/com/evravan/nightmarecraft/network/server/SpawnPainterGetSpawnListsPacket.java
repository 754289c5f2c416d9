/*
 * Handles a client's request for spawn zone names. On the server it reads SpawnController's zone
 * names, sorts them in natural string order and sends them in a
 * SpawnPainterGetSpawnListsResponsePacket. The packet carries no fields.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.network.client.SpawnPainterGetSpawnListsResponsePacket;

import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SpawnPainterGetSpawnListsPacket implements SimplePacket
{
	public SpawnPainterGetSpawnListsPacket() { }

	@Override
	public void consume(Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> {
			NightmareCraft.LOGGER.info("SpawnPainterGetSpawnListsPacket: Requesting spawn lists from server");

			ServerPlayerEntity player = context.get().getSender();

			// PLAYER targets only the sender, so no other player receives the list.
			PacketHandler.INSTANCE.send(
				PacketDistributor.PLAYER.with(() -> player),
				new SpawnPainterGetSpawnListsResponsePacket(SpawnController.getZoneNames()
					.stream()
					.sorted()
					.collect(Collectors.toList())
				)
			);
		});
		context.get().setPacketHandled(true);
	}
}
