/*
 * Carries one of four client notices to the server as an enum ordinal. On the server thread each
 * notice goes to its own handler together with the sending player: a dialogue advance to
 * DialogueController, the end of the intro video to Intro_IntroMission part one, the end of
 * scrolling text to DialogueController, and a finished pan to PanController.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.client.renderer.PanController;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_IntroMission;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SNMCMessagePacket implements SimplePacket {

	/**
	 * The constants travel by ordinal, so both sides need them in the same order.
	 */
	public static enum MessageType {
		ADVANCE_DIALOGUE, FINISH_INTRO_VIDEO, FINISH_SCROLLING_TEXT, PAN_FINISHED
	}

	private C2SNMCMessagePacket.MessageType message;

	public C2SNMCMessagePacket() {
	}

	public C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType message) {
		this.message = message;
	}

	@Override
	public void encode(PacketBuffer buffer) {
		buffer.func_179249_a(this.message);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		this.message = buffer.func_179257_a(C2SNMCMessagePacket.MessageType.class);
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			// The sender is passed to each handler exactly as getSender returns it, with no check
			// here.
			switch (message) {
				case ADVANCE_DIALOGUE:
					DialogueController.advance(context.get().getSender());
					break;
				case FINISH_INTRO_VIDEO:
					Intro_IntroMission.finishMissionPart1(context.get().getSender());
					break;
				case FINISH_SCROLLING_TEXT:
					DialogueController.finishPlayerScrollingText(context.get().getSender());
					break;
				case PAN_FINISHED:
					PanController.onFinish(context.get().getSender());
					break;
			}
		});
		context.get().setPacketHandled(true);
	}
}
