/*
 * Lets a client change the mode stored on a held spawn painter. The mode and hand are written as
 * enum values, and the server applies the mode only when the sender exists and the stack in that
 * hand is a spawn painter.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.network.NetworkEvent;

public class SpawnPainterSetModePacket implements SimplePacket
{
	private SpawnPainterItem.SpawnPainterMode mode;
	private Hand hand;

	public SpawnPainterSetModePacket()
	{
	}

	public SpawnPainterSetModePacket(SpawnPainterItem.SpawnPainterMode mode, Hand hand)
	{
		this.mode = mode;
		this.hand = hand;
	}

	@Override
	public void encode(PacketBuffer buffer)
	{
		// Mode is written first, then hand; decode must read them in the same order with the same
		// enum classes.
		buffer.func_179249_a(mode)
			.func_179249_a(hand);
	}

	@Override
	public void decode(PacketBuffer buffer)
	{
		this.mode = buffer.func_179257_a(SpawnPainterItem.SpawnPainterMode.class);
		this.hand = buffer.func_179257_a(Hand.class);
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context)
	{
		context.get().enqueueWork(() -> {
			ServerPlayerEntity player = context.get().getSender();

			if (player == null)
			{
				return;
			}

			ItemStack stack = player.func_184586_b(hand);

			// An empty stack or any other item leaves everything unchanged, so a packet naming the
			// wrong hand has no effect.
			if (stack.func_190926_b() || stack.func_77973_b() != ModItems.SPAWN_PAINTER.get())
			{
				return;
			}

			SpawnPainterItem.setMode(stack, this.mode);
		});
		context.get().setPacketHandled(true);
	}
}
