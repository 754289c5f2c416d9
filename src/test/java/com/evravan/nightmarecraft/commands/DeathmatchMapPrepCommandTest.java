package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.game_modes.deathmatch.DeathmatchTest;

import host.boot.Game;

class DeathmatchMapPrepCommandTest {

	@Test
	void addedKillsDecideTheWinnerWhenTheGameIsStopped() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			assertEquals("Property set!", game.command("/nightmarecraft DeathmatchMap scoreboard kills 2"));
			String over = game.command("/nightmarecraft DeathmatchMap stop");
			assertTrue(over.startsWith("GAME OVER\nWinner: Dev [2 kills]"), over);
			// The players go back to the lobby 4 s after the game ends.
			game.tick(85);
		} finally {
			game.run(DeathmatchTest.CleanUp.class.getName());
		}
	}
}
