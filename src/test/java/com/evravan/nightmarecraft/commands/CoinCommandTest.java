/*
 * Checks the coins subcommands. The first test gives, tries an overdraw, removes, and reads the
 * balance back from the replies. The second checks that a non-number amount is refused by the
 * parser. The third respawns the player inside the game, gives gold by command, and checks that
 * the new player entity got it, using goldBefore saved by Respawn.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class CoinCommandTest {

	@Test
	void coinsGivenToThePlayerAreCountedAndCannotBeOverdrawn() {
		Game game = GameStart.game();
		game.command("/nightmarecraft coins give emerald 5");
		// 7 is more than the 5 given, so the removal is refused and the balance stays 5.
		assertEquals("player doesn't have enough coins to remove", game.command("/nightmarecraft coins remove emerald 7"));
		game.command("/nightmarecraft coins remove emerald 2");
		// 5 − 2 = 3, which holds only if the emerald balance was 0 before this test.
		assertEquals("player has 3 emerald coins", game.command("/nightmarecraft coins get emerald"));
	}

	@Test
	void aMalformedAmountIsASyntaxError() {
		String reply = GameStart.game().command("/nightmarecraft coins give emerald five");
		// The reply is only searched for "integer", so changes to the rest of its wording do not
		// break the test.
		assertTrue(reply.contains("integer"), reply);
	}

	@Test
	void coinsGivenAfterARespawnGoToTheRespawnedPlayer() {
		Game game = GameStart.game();
		game.run(Respawn.class.getName());
		game.command("/nightmarecraft coins give gold 3");
		game.run(GotTheGold.class.getName());
	}

	/** Dev respawns through the player list as a new entity, put back where it stood. */
	public static class Respawn implements Runnable {
		/**
		 * Shared with GotTheGold; it holds the respawned player's gold, so that check does not
		 * depend on a starting balance.
		 */
		static int goldBefore;

		@Override
		public void run() {
			PlayerList players = ServerLifecycleHooks.getCurrentServer().getPlayerList();
			ServerPlayerEntity dev = players.func_152612_a("Dev");
			// The returned player is a new entity, and the next line moves it to where the old one
			// stood.
			ServerPlayerEntity respawned = players.func_232644_a_(dev, false);
			respawned.func_70107_b(dev.func_226277_ct_(), dev.func_226278_cu_(), dev.func_226281_cx_());
			goldBefore = CoinCapability.get(respawned, CoinCapability.Type.GOLD);
		}
	}

	public static class GotTheGold implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_152612_a("Dev");
			assertEquals(Respawn.goldBefore + 3, CoinCapability.get(dev, CoinCapability.Type.GOLD), "the respawned player got them");
			// Takes the 3 gold back so other tests see the balance from before.
			CoinCapability.remove(dev, CoinCapability.Type.GOLD, 3);
		}
	}
}
