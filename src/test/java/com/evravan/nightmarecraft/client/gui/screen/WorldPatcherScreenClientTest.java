/*
 * Drives the world-patcher screen by calling WorldPatcherLoader.updateClients with a patch name
 * and a fraction, then ticking so the client handles it. The first update opens the screen,
 * records the name and fraction in WorldPatcherClient and puts the server player in spectator
 * mode. Key 256 leaves the screen open until an update reaches 1; a later update keeps the same
 * screen rather than opening a new one. The finally block unfreezes the player through
 * MovementController, puts back his game mode and clears the screen, so the next test in this
 * client starts with a free player and no screen.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherClient;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherLoader;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;

/** The server's patch progress opens the world-patcher screen, which can be left only once the patch is done. */
class WorldPatcherScreenClientTest {

	@Test
	void progressKeepsTheScreenUntilThePatchIsDone() {
		GameStart.client().run(Progress.class.getName());
	}

	public static class Progress implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			GameType before = player.field_71134_c.func_73081_b();
			try {
				WorldPatcherLoader.updateClients("notherite_ruins", 0.5);
				Ui.tick();
				Screen screen = Ui.screen();
				assertTrue(screen instanceof WorldPatcherScreen, String.valueOf(screen));
				assertEquals("notherite_ruins", WorldPatcherClient.getPatch());
				assertEquals(0.5, WorldPatcherClient.getPercent());
				assertEquals(GameType.SPECTATOR, player.field_71134_c.func_73081_b(), "players watch while the world is patched");

				screen.func_231046_a_(256, 0, 0);
				assertSame(screen, Ui.screen(), "no leaving half way");
				WorldPatcherLoader.updateClients("notherite_ruins", 0.75);
				Ui.tick();
				assertSame(screen, Ui.screen(), "more progress keeps the same screen");

				WorldPatcherLoader.updateClients("notherite_ruins", 1);
				Ui.tick();
				screen.func_231046_a_(256, 0, 0);
				assertNull(Ui.screen(), "done: escape leaves");
			} finally {
				com.evravan.nightmarecraft.dialogue.movement.MovementController.setPlayerFrozen(player, false, false);
				player.func_71033_a(before);
				Ui.mc().func_147108_a(null);
			}
		}
	}
}
