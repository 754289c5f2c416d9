/*
 * Adds an area named harbour with corners (-5, -6) and (10, 12), then requires the list reply to
 * hold that area's header, From and To lines in that order, joined by single newlines.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class HideCloudCommandTest {

	@Test
	void anAddedCloudAreaIsListed() {
		Game game = GameStart.game();
		game.command("/nightmarecraft hidecloud add harbour -5 -6 10 12");
		String list = game.command("/nightmarecraft hidecloud list");
		assertTrue(list.contains("-------- Area: harbour --------\nFrom: (-5, -6)\nTo: (10, 12)"), list);
	}
}
