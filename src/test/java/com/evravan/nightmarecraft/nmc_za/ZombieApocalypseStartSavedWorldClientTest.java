package com.evravan.nightmarecraft.nmc_za;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Dev, at the deathmatch's 100 health on a saved deathmatch world, starts the zombie apocalypse. At the next tick his
 * client's player in the zombie apocalypse world has the server's health (the mod's HUD health bar reads it). It starts
 * the game in a JVM of its own, from that save.
 */
class ZombieApocalypseStartSavedWorldClientTest {

	@Test
	void devsClientHasHisHealthAtTheNextTickInTheApocalypse() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		GameStart.writeMapType(gameDir.resolve("saves/world/data").toFile(), "DEATHMATCH");

		Game game = Launcher.start(gameDir, true, "Dev");
		game.tick(1);
		game.run(ZombieApocalypseStartTest.WriteTemplate.class.getName());
		game.command("/nightmarecraft debug start_za");
		game.tick(1);
		game.run(HealthOnTheClient.class.getName());
	}

	public static class HealthOnTheClient implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ZombieApocalypseStartTest.dev();
			assertEquals(100.0F, dev.func_110143_aJ(), "the deathmatch's health on the server");
			assertEquals(NMCZAEventHandler.ZA_WORLD_KEY, Minecraft.func_71410_x().field_71439_g.field_70170_p.func_234923_W_());
			assertEquals(dev.func_110143_aJ(), Minecraft.func_71410_x().field_71439_g.func_110143_aJ(), "Dev's health on his client in the zombie apocalypse world");
		}
	}
}
