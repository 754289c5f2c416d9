/*
 * Carries a player's coin count to the client: encode and decode move a UUID and an int, and
 * consume sets that count on the matching player in the client world.
 */
package com.evravan.nightmarecraft.network;

import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketCoins implements SimplePacket
{
	private UUID entityID;
	private int quantity;

	/**
	 * Lets a packet be created empty before decode fills it.
	 */
	public PacketCoins() {}

	public PacketCoins(UUID id, int factor)
	{
		this.entityID = id;
		this.quantity = factor;
	}

	@Override
	public void encode(PacketBuffer buf)
	{
		// decode must read the UUID then the int in this same order.
		buf.func_179252_a(this.entityID).writeInt(this.quantity);
	}

	@Override
	public void decode(PacketBuffer buf)
	{
		this.entityID = buf.func_179253_g();
		this.quantity = buf.readInt();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx)
	{
		// The lookup runs later as queued work; if no player with this UUID is in the client
		// world, the update is dropped.
		ctx.get().enqueueWork(() -> {
			Minecraft mc = Minecraft.func_71410_x();
			ClientWorld world = mc.field_71441_e;
			PlayerEntity player = world.func_217371_b(this.entityID);
			if (player != null) {
				CoinsCap.setCoins(player, this.quantity);
			}
		});
		ctx.get().setPacketHandled(true);
	}

}
