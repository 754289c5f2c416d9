/*
 * Returns the player's pick from a dialogue choice screen, with the screen id as a string and the
 * choice number as one byte. On the server thread both are handed with the sender to
 * DialogueChoiceHandler.handleResponse.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class DialogueChoiceGuiResponsePacket implements SimplePacket {

	private String guiId;
	private int choiceNum;

	public DialogueChoiceGuiResponsePacket() {
	}

	public DialogueChoiceGuiResponsePacket(String guiId, int choiceNum) {
		this.guiId = guiId;
		this.choiceNum = choiceNum;
	}

	@Override
	public void encode(PacketBuffer buffer) {
		// writeByte keeps only the low 8 bits and readByte gives them back signed, so only choices
		// from -128 to 127 arrive intact; for example, 200 arrives as -56.
		buffer.func_180714_a(this.guiId).writeByte(choiceNum);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		this.guiId = buffer.func_218666_n();
		this.choiceNum = buffer.readByte();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> DialogueChoiceHandler.handleResponse(context.get().getSender(), this.guiId, this.choiceNum));
		context.get().setPacketHandled(true);
	}
}
