/*
 * Runs in the client game: makes two save folders, 'fresh' without a gameType.txt and 'za' whose
 * file says NMCZA, then builds a WorldSummary for each.
 */
package com.evravan.nightmarecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.storage.WorldSummary;

/** The world list locks a save of the other game type (WorldSummaryMixin). */
class SaveTypeLockClientTest {

	@Test
	void aNewSaveIsClaimedAsNmcAndANmczaSaveIsLocked() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			try {
				File saves = new File(Minecraft.func_71410_x().field_71412_D, "saves");
				new File(saves, "fresh").mkdirs();
				new File(saves, "za").mkdirs();
				Files.write(new File(saves, "za/gameType.txt").toPath(), "NMCZA\n".getBytes(StandardCharsets.UTF_8));

				WorldSummary fresh = new WorldSummary("fresh", "Fresh", 0L, null, false);
				assertFalse(fresh.func_237315_o_());
				// Building the summary of an unmarked save writes gameType.txt with NMC, which
				// claims the save, and leaves it unlocked.
				assertEquals("NMC", new String(Files.readAllBytes(new File(saves, "fresh/gameType.txt").toPath()), StandardCharsets.UTF_8));

				WorldSummary za = new WorldSummary("za", "ZA", 0L, null, false);
				assertTrue(za.func_237315_o_(), "a save of the other game type shows as locked");
				assertEquals("nightmarecraft.selectWorld.typeMismatch", za.func_237313_j_().getString());
			} catch (IOException e) {
				// An I/O failure becomes an AssertionError, since run cannot throw checked
				// exceptions.
				throw new AssertionError(e);
			}
		}
	}
}
