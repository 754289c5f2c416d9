/*
 * Checks that the spawner subcommands answer with their success keys, and that update reloads the
 * zone lists: NoLists first empties SpawnController's zones inside the game, the update command
 * runs, and ShippedLists requires exactly the zones caves and surface again.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;

import host.boot.Game;

class SpawnCommandsTest {

	@Test
	void theSpawnerAnswersEachSubcommandWithItsSuccessMessage() {
		Game game = GameStart.game();
		// Stop is sent before start, so the spawner ends this test started.
		assertEquals("commands.nightmarecraft.success.spawning_stop", game.command("/nightmarecraft spawner stop"));
		assertEquals("commands.nightmarecraft.success.spawning_start", game.command("/nightmarecraft spawner start"));
	}

	@Test
	void updateReadsTheShippedSpawnListsAgain() {
		Game game = GameStart.game();
		game.run(NoLists.class.getName());
		assertEquals("commands.nightmarecraft.success.spawning_update", game.command("/nightmarecraft spawner update"));
		game.run(ShippedLists.class.getName());
	}

	/** Runs inside the game. */
	public static class NoLists implements Runnable {
		@Override
		public void run() {
			SpawnController.buildZones(Collections.emptyMap());
		}
	}

	/** Runs inside the game. */
	public static class ShippedLists implements Runnable {
		@Override
		public void run() {
			// Both sides go into TreeSets, so the check ignores order and the collection type
			// getZoneNames returns.
			assertEquals(new TreeSet<>(Arrays.asList("caves", "surface")), new TreeSet<>(SpawnController.getZoneNames()));
		}
	}
}
