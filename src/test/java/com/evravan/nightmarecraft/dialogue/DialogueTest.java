package com.evravan.nightmarecraft.dialogue;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entity_interactions.Npc;
import com.evravan.nightmarecraft.missions.SurvivalMap;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

class DialogueTest {

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theCastleGuardsThreeLinesEndAfterThePlayerAdvancesThreeTimes() {
		game = SurvivalMap.start();
		game.run(ThreeLines.class.getName());
	}

	@Test
	void aSecondClickMidDialogueDoesNotStartItAgain() {
		game = SurvivalMap.start();
		game.run(ClickedAgain.class.getName());
	}

	static void advance() {
		PacketHandler.INSTANCE.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.ADVANCE_DIALOGUE));
		GameStart.game().tick(1);
	}

	public static class ThreeLines implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			dev.func_71121_q().func_241114_a_(6000);
			Entity guard = Npc.nextToDev("castle_guard_1");
			try {
				assertTrue(Npc.rightClick(guard));
				assertTrue(DialogueController.hasDialogue(dev));
				advance();
				advance();
				assertTrue(DialogueController.hasDialogue(dev));
				advance();
				assertFalse(DialogueController.hasDialogue(dev));
			} finally {
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
			}
		}
	}

	public static class ClickedAgain implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			dev.func_71121_q().func_241114_a_(6000);
			Entity guard = Npc.nextToDev("castle_guard_1");
			try {
				Npc.rightClick(guard);
				advance();
				Npc.rightClick(guard);
				advance();
				advance();
				assertFalse(DialogueController.hasDialogue(dev));
			} finally {
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
			}
		}
	}
}
