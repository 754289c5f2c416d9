/*
 * Lets a client bind a held spawn painter to a named spawn zone. The server first checks the
 * sender and the item in the given hand, then treats the id in one of three ways: an empty id
 * clears the binding, an unknown zone name reports failure, and a known one reports success and is
 * stored. Feedback goes to the player's action bar.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.NetworkEvent;

public class SpawnPainterSetSpawnListPacket implements SimplePacket
{
	private String spawnListId;
	private Hand hand;

	public SpawnPainterSetSpawnListPacket()
	{
	}

	public SpawnPainterSetSpawnListPacket(String spawnListId, Hand hand)
	{
		this.spawnListId = spawnListId;
		this.hand = hand;
	}

	@Override
	public void encode(PacketBuffer buffer)
	{
		buffer.func_180714_a(this.spawnListId)
			.func_179249_a(this.hand);
	}

	@Override
	public void decode(PacketBuffer buffer)
	{
		// Accepts an id of at most 32767 characters.
		this.spawnListId = buffer.func_150789_c(32767);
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

			ItemStack stack = player.func_184586_b(this.hand);

			if (stack.func_190926_b() || stack.func_77973_b() != ModItems.SPAWN_PAINTER.get())
			{
				return;
			}

			// Clearing sends no message to the player.
			if (this.spawnListId.isEmpty())
			{
				SpawnPainterItem.setSpawnList(stack, "");
			}
			else if (!SpawnController.zoneNameExists(this.spawnListId))
			{
				// Unknown zone: a red failure message naming the id, and the stack keeps its
				// previous list.
				IFormattableTextComponent text = new TranslationTextComponent("gui.nightmarecraft.spawn_painter.fail", this.spawnListId);
				text.func_240700_a_(style -> style.func_240718_a_(Color.func_240744_a_(TextFormatting.RED)));
				player.func_146105_b(text, true);
			}
			else
			{
				// The green success message goes out before the list is stored, and both use the
				// same id.
				IFormattableTextComponent text = new TranslationTextComponent("gui.nightmarecraft.spawn_painter.success", this.spawnListId);
				text.func_240700_a_(style -> style.func_240718_a_(Color.func_240744_a_(TextFormatting.GREEN)));
				player.func_146105_b(text, true);
				SpawnPainterItem.setSpawnList(stack, this.spawnListId);
			}
		});
		context.get().setPacketHandled(true);
	}
}
