/*
 * Reads, inside a running client game, the client config TOML from the config directory and the
 * server config TOML from the world's serverconfig folder, and checks that each holds some of the
 * mod's entries. The reads run inside the game, after the start has written both files.
 */
package com.evravan.nightmarecraft.config;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.world.storage.FolderName;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The client's start writes the mod's client config TOML into the config folder, and the server's into the world's serverconfig. */
class ConfigFilesClientTest {

	@Test
	void theClientAndServerConfigFilesAreWrittenWithTheModsEntries() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			try {
				String client = new String(Files.readAllBytes(FMLPaths.CONFIGDIR.get().resolve("nightmarecraft-client.toml")), StandardCharsets.UTF_8);
				// Client entries are checked by key only, except always_show, whose value must be
				// true.
				assertTrue(client.contains("dj_music_volume = ") && client.contains("always_show = true") && client.contains("hud_scale = "), client);
				String server = new String(Files.readAllBytes(ServerLifecycleHooks.getCurrentServer().func_240776_a_(new FolderName("serverconfig")).resolve("nightmarecraft-server.toml")), StandardCharsets.UTF_8);
				// These two server entries are matched with their values, so a different written
				// value fails the test.
				assertTrue(server.contains("holy = 500") && server.contains("iron = 4"), server);
			} catch (IOException e) {
				// A read failure becomes an AssertionError, so a missing file fails the test with
				// the IO cause attached.
				throw new AssertionError(e);
			}
		}
	}
}
