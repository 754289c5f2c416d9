/*
 * Runs two in-game scenarios on a fresh SurvivalMap game, and leave() tears that game down after
 * each test. Each test starts the game and hands Game.run the name of a nested Runnable. Each
 * scenario adds the high-society barrier to Dev's world and spawns guards beside Dev with
 * Npc.nextToDev. It right-clicks them with Npc.rightClick, then checks whether the click was
 * taken, the gate's blocks, dialogue and chat. Its finally block then puts Dev's hand, dialogue
 * and the spawned guards back.
 */
package com.evravan.nightmarecraft.entity_interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.SurvivalMap;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

class NpcInteractionTest {

	/**
	 * The gate position checked after the barrier is added; the ticket scenario also checks GATE
	 * offset by (1, 5, 0), which is (-112, 72, 618).
	 */
	private static final BlockPos GATE = new BlockPos(-113, 67, 618);

	/**
	 * Set by each test so that leave() acts on the same game the test started.
	 */
	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theHighSocietyGuardShownTheGoldenTicketOpensTheGate() {
		game = SurvivalMap.start();
		game.run(GoldenTicketShown.class.getName());
	}

	@Test
	void withoutTheTicketTheGateStaysShutAndOtherNpcsFollowTheirOwnRules() {
		game = SurvivalMap.start();
		game.run(NoTicket.class.getName());
	}

	public static class GoldenTicketShown implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			ServerWorld world = dev.func_71121_q();
			EntityInteractionHandler.addHighSocietyBarrier(world);
			Entity guard = Npc.nextToDev("high_society_guard_1");
			// Npc.rightClick posts the interaction for Hand.MAIN_HAND with Dev's main-hand stack,
			// so the ticket has to go into that hand.
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.GOLDEN_TICKET.get()));
			try {
				// True means the mod cancelled the interact event and took the click; both gate
				// positions must then hold the same expected block.
				assertTrue(Npc.rightClick(guard));
				assertEquals(Blocks.field_150350_a, world.func_180495_p(GATE).func_177230_c());
				assertEquals(Blocks.field_150350_a, world.func_180495_p(GATE.func_177982_a(1, 5, 0)).func_177230_c());
			} finally {
				// Runs even when an assertion fails, so the ticket, the dialogue and the guard do
				// not outlive the scenario.
				dev.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
			}
		}
	}

	public static class NoTicket implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			ServerWorld world = dev.func_71121_q();
			EntityInteractionHandler.addHighSocietyBarrier(world);
			Entity guard = Npc.nextToDev("high_society_guard_1");
			// All three NPCs stand at the same spot, one block along x from Dev; the empty tag
			// gives a guard with no unique_npc tag.
			Entity castleGuard = Npc.nextToDev("castle_guard_1");
			Entity stranger = Npc.nextToDev("");
			try {
				// Without the ticket the high-society guard still takes the click, but it opens
				// dialogue instead and GATE keeps its block.
				assertTrue(Npc.rightClick(guard));
				assertEquals(Blocks.field_180401_cv, world.func_180495_p(GATE).func_177230_c());
				assertTrue(DialogueController.hasDialogue(dev));
				DialogueController.clearDialogues(dev);

				// The castle guard sends players away at night and leaves the click to the game.
				world.func_241114_a_(18000);
				// Cleared so that get(0) below is the castle guard's reply and not an earlier chat
				// line.
				dev.receivedMessages().clear();
				assertFalse(Npc.rightClick(castleGuard));
				assertEquals("Come back during the day when it's safer.", dev.receivedMessages().get(0).getString());
				assertFalse(DialogueController.hasDialogue(dev));

				// The untagged guard's click is not cancelled, so the game handles it.
				assertFalse(Npc.rightClick(stranger));
			} finally {
				world.func_241114_a_(6000);
				DialogueController.clearDialogues(dev);
				guard.func_70106_y();
				castleGuard.func_70106_y();
				stranger.func_70106_y();
			}
		}
	}
}
