package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class DeathmatchMapPrepCommandTest {

	@Test
	void addedKillsDecideTheWinnerWhenTheGameIsStopped() {
		Game game = GameStart.game();
		assertEquals("Property set!", game.command("/nightmarecraft DeathmatchMap scoreboard kills 2"));
		String over = game.command("/nightmarecraft DeathmatchMap stop");
		assertTrue(over.startsWith("GAME OVER\nWinner: Dev ["), over);
	}
}
