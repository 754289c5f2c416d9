package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

/**
 * Dev, saved dead on a world with no map type, joins it again. The download-world screen the mod sends him at his
 * join stays open: a player dead at his join gets the death screen only where no screen is open. It starts the game in
 * a JVM of its own, from that save.
 */
class DownloadWorldToContinueSavedWorldClientTest {

	@Test
	void devJoiningDeadAWorldWithoutAMapTypeKeepsTheDownloadScreen() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		File playerData = gameDir.resolve("saves/world/playerdata").toFile();
		playerData.mkdirs();
		CompoundNBT dev = new CompoundNBT();
		dev.func_74776_a("Health", 0.0F);
		CompressedStreamTools.func_244264_a(dev, new File(playerData, UUID.nameUUIDFromBytes("Dev".getBytes()) + ".dat"));

		Game game = Launcher.start(gameDir, true, "Dev");
		game.tick(1);
		game.run(Joined.class.getName());
	}

	public static class Joined implements Runnable {
		@Override
		public void run() {
			assertTrue(Ui.mc().field_71439_g.func_233643_dh_(), "Dev is dead on his client");
			assertTrue(Ui.screen() instanceof DownloadWorldToContinueScreen, String.valueOf(Ui.screen()));
		}
	}
}
