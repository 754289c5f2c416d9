/*
 * Creates a named region from two corner points with a command, then checks the exact text the
 * check subcommand replies for it. After removing the region, the same check must reply with the
 * not-found key.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class AntiGriefCommandTest {

	@Test
	void aCreatedRegionIsFoundByNameUntilItIsRemoved() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_test_vault 100 20 -40 110 30 -30");
		assertEquals("[Region:ag_test_vault dim:minecraft:overworld  minX:100.0 minY:20.0 minZ:-40.0 maxX:110.0 maxY:30.0 maxZ:-30.0]",
				game.command("/nightmarecraft anti_grief check ag_test_vault"));
		game.command("/nightmarecraft anti_grief remove ag_test_vault");
		assertEquals("commands.nightmarecraft.region.not_found", game.command("/nightmarecraft anti_grief check ag_test_vault"));
	}
}
