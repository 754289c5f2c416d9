/*
 * Stores Dev's home teleport unlock and a cooldown of 37, then reads each back. Replies begin with
 * a bracketed hh:mm:ss time, so they are matched by regular expression instead of compared
 * exactly.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class HomeTPCommandTest {

	@Test
	void theHomeTeleportUnlockAndCooldownAreStoredAndReadBack() {
		Game game = GameStart.game();
		game.command("/nightmarecraft hometp set true Dev");
		String ability = game.command("/nightmarecraft hometp get Dev");
		assertTrue(ability.matches("\\[\\d\\d:\\d\\d:\\d\\d\\] Home TP ability of Dev set to true"), ability);
		game.command("/nightmarecraft hometp cooldown set 37");
		String cooldown = game.command("/nightmarecraft hometp cooldown get");
		// The cooldown get names no player, yet the reply names Dev.
		assertTrue(cooldown.matches("\\[\\d\\d:\\d\\d:\\d\\d\\] Home TP cooldown of Dev set to 37"), cooldown);
	}
}
