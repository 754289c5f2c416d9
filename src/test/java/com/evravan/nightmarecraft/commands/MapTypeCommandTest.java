package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class MapTypeCommandTest {

	@Test
	void theStartedModStoresTheMapTypeTypedByThePlayer() {
		Game game = GameStart.game();
		try {
			assertEquals("", game.command("/nightmarecraft MapType set DEATHMATCH"));
			assertEquals("DEATHMATCH", game.command("/nightmarecraft MapType query"));
		} finally {
			// a deathmatch world sends players outside its game area to the lobby at every tick
			game.command("/nightmarecraft MapType set NOT_SET");
		}
	}

	@Test
	void quitExistsOnlyOnDeathmatchMaps() {
		Game game = GameStart.game();
		game.command("/nightmarecraft MapType set DEATHMATCH");
		assertFalse(game.command("/quit").startsWith("Unknown command"));
		game.command("/nightmarecraft MapType set NOT_SET");
		game.tick(80); // quitting ends the game, whose players go to the lobby 4 s later: here, not in a later test
		assertTrue(game.command("/quit").startsWith("Unknown command"));
	}

	@Test
	void anUnknownMapTypeIsASyntaxError() {
		String reply = GameStart.game().command("/nightmarecraft MapType set NOPE");
		assertTrue(reply.contains("NOPE"), reply);
	}
}
