package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import host.boot.Game;
import host.boot.Launcher;

/**
 * Dev joins a saved deathmatch world. The map type the mod sends him as he joins is on his client from the start, so
 * his Tab list is the deathmatch scoreboard. It starts the game in a JVM of its own, from that save.
 */
class DeathmatchSavedWorldClientTest {

	@Test
	void devJoiningASavedDeathmatchWorldHasItsMapTypeOnHisClient() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		GameStart.writeMapType(gameDir.resolve("saves/world/data").toFile(), "DEATHMATCH");

		Game game = Launcher.start(gameDir, true, "Dev");
		game.tick(1);
		game.run(Joined.class.getName());
	}

	public static class Joined implements Runnable {
		@Override
		public void run() {
			assertEquals(MapType.DEATHMATCH, ClientHelper.getMapType(), "the map type on Dev's client after his join");
			assertEquals(1 + 4, new DeathmatchOtherPlayerClientTest.Arena().scoreboardText(), "the Tab list is the deathmatch scoreboard: its header, then Dev's name and three scores");
		}
	}
}
