package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class SpawnCommandsTest {

	@Test
	void theSpawnerAnswersEachSubcommandWithItsSuccessMessage() {
		Game game = GameStart.game();
		assertEquals("commands.nightmarecraft.success.spawning_stop", game.command("/nightmarecraft spawner stop"));
		assertEquals("commands.nightmarecraft.success.spawning_start", game.command("/nightmarecraft spawner start"));
	}
}
