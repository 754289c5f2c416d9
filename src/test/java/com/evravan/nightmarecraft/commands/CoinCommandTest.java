package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class CoinCommandTest {

	@Test
	void coinsGivenToThePlayerAreCountedAndCannotBeOverdrawn() {
		Game game = GameStart.game();
		game.command("/nightmarecraft coins give emerald 5");
		assertEquals("player doesn't have enough coins to remove", game.command("/nightmarecraft coins remove emerald 7"));
		game.command("/nightmarecraft coins remove emerald 2");
		assertEquals("player has 3 emerald coins", game.command("/nightmarecraft coins get emerald"));
	}

	@Test
	void aMalformedAmountIsASyntaxError() {
		String reply = GameStart.game().command("/nightmarecraft coins give emerald five");
		assertTrue(reply.contains("integer"), reply);
	}
}
