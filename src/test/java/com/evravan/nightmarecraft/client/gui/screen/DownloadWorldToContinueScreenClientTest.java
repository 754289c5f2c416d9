/*
 * Checks the screen a player gets when the server posts a login for him on a world with no map
 * type. The JUnit method only passes the Join class name to GameStart.client().run, and Join does
 * the work. It posts a PlayerLoggedInEvent for the first server player and ticks once so the
 * result reaches the client. It then checks spectator mode, three buttons, that key 256 leaves the
 * screen open, and that clicks on the middles of the second and first buttons open the invite link
 * and the download manager. The finally block puts back the game mode and clears the screen for
 * the next test.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.world.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Joining a world with no map type shows the download-world screen; it offers the download manager and the Discord link only. */
class DownloadWorldToContinueScreenClientTest {

	@Test
	void joiningAWorldWithoutAMapTypeAsksForTheMap() {
		GameStart.client().run(Join.class.getName());
	}

	public static class Join implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			GameType before = player.field_71134_c.func_73081_b();
			try {
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
				Ui.tick();
				assertEquals(GameType.SPECTATOR, player.field_71134_c.func_73081_b(), "the player only watches");
				DownloadWorldToContinueScreen screen = (DownloadWorldToContinueScreen) Ui.screen();
				assertEquals(3, screen.field_230710_m_.size(), "download map, Discord, close");

				screen.func_231046_a_(256, 0, 0);
				assertSame(screen, Ui.screen(), "escape does not close it");

				// Cleared first so the singleton-list check sees only the link the second button
				// opened, not links left by earlier tests.
				Util.OPENED_LINKS.clear();
				assertTrue(screen.func_231044_a_(mid(screen, 1)[0], mid(screen, 1)[1], 0));
				assertEquals(Collections.singletonList("https://chat.example/invite"), Util.OPENED_LINKS);
				assertTrue(screen.func_231044_a_(mid(screen, 0)[0], mid(screen, 0)[1], 0));
				assertTrue(Ui.screen() instanceof DownloadManagerScreen, String.valueOf(Ui.screen()));
			} finally {
				player.func_71033_a(before);
				Ui.mc().func_147108_a(null);
			}
		}

		/**
		 * Centre of button i, found as x plus half the width and y plus half the height, the same
		 * as Ui.click: a button at 100, 50 sized 200 by 20 gives 200, 60.
		 */
		private static double[] mid(DownloadWorldToContinueScreen screen, int i) {
			net.minecraft.client.gui.widget.button.Button b = screen.field_230710_m_.get(i);
			return new double[] { b.field_230690_l_ + b.func_230998_h_() / 2.0, b.field_230691_m_ + b.func_238483_d_() / 2.0 };
		}
	}
}
