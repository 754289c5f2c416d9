/*
 * Adds the ZERO_GRAVITY enhancement, kills the player, waits 30 ticks and respawns them through
 * CoinCommandTest.Respawn, run in the game by class name, then reads the list. The flag must show
 * true after the respawn and false once removed, so removal keeps the entry and turns it false.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class EnhancementsCommandTest {

	@Test
	void anAddedEnhancementIsListedUntilRemoved() {
		Game game = GameStart.game();
		game.command("/nightmarecraft enhancements add ZERO_GRAVITY");
		// Dead for 30 ticks, then respawned: the respawned player still has it.
		game.command("/kill");
		game.tick(30);
		game.run(CoinCommandTest.Respawn.class.getName());
		String list = game.command("/nightmarecraft enhancements list");
		assertTrue(list.contains("ZERO_GRAVITY = true"), list);
		game.command("/nightmarecraft enhancements remove ZERO_GRAVITY");
		list = game.command("/nightmarecraft enhancements list");
		assertTrue(list.contains("ZERO_GRAVITY = false"), list);
	}
}
