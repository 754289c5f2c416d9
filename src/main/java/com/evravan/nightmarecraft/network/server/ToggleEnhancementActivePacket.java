/*
 * Asks the server to switch the sender's active enhancement. The packet has no payload; the server
 * calls next() on the player's enhancement capability and, when that returns true, shows the newly
 * active enhancement's display name on the action bar. A player without the capability is left
 * unchanged.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;

public class ToggleEnhancementActivePacket implements SimplePacket
{
	@Override
	public void encode(PacketBuffer buffer)
	{
	}

	@Override
	public void decode(PacketBuffer buffer)
	{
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

			player.getCapability(ModCapabilities.ENHANCEMENTS).ifPresent(cap -> {
				if (cap.next())
				{
					player.func_146105_b(new TranslationTextComponent("enhancement.toggle", cap.getActive().getDisplayName()), true);
				}
			});
		});
		context.get().setPacketHandled(true);
	}
}
