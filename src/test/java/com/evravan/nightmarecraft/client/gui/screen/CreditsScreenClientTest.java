/*
 * Checks on the client that a debug command opens the credits screen, that its bottom row pages
 * forward to the end, and that the two middle buttons open their links. The test sends the
 * command, waits a tick for the server's packet and runs Credits. Credits reads the private button
 * list by reflection, clicks next until it turns inactive while counting pages, records the opened
 * links and leaves with escape.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Util;

/** The server's packet shows the credits; the bottom row pages through them and opens the community links. */
class CreditsScreenClientTest {

	@Test
	void theCreditsArePagedAndLinkToTheCommunity() {
		GameStart.client().command("/nightmarecraft debug show_credits_screen");
		GameStart.client().tick(1);
		GameStart.client().run(Credits.class.getName());
	}

	public static class Credits implements Runnable {
		@Override
		public void run() {
			CreditsScreen screen = (CreditsScreen) Ui.screen();
			List<Button> row = bottomRow(screen);
			assertEquals(4, row.size(), "previous, Discord, Patreon, next");
			Button prev = row.get(0), next = row.get(3);
			assertFalse(prev.field_230693_o_, "the first page has no previous page");
			// Counting starts at the first page and each successful next click adds one, so
			// credits with a single page fail the check below.
			int pages = 1;
			// Loops while next is active; if next never turned inactive, this loop would not end.
			while (next.field_230693_o_) {
				assertTrue(Ui.click(screen, next));
				pages++;
			}
			assertTrue(pages > 1, "more than one page");
			assertTrue(prev.field_230693_o_);

			// The shared record of opened links is cleared so that only these two clicks are
			// compared, in click order.
			Util.OPENED_LINKS.clear();
			Ui.click(screen, row.get(1));
			Ui.click(screen, row.get(2));
			assertEquals(java.util.Arrays.asList("https://community.example/discord", "https://community.example/support"), Util.OPENED_LINKS);

			// 256 is the key code passed for escape, with no scan code or modifiers.
			screen.func_231046_a_(256, 0, 0);
			assertNull(Ui.screen(), "escape leaves the credits");
		}

		@SuppressWarnings("unchecked")
		private static List<Button> bottomRow(CreditsScreen screen) {
			try {
				// The field is looked up by its name as a string, so renaming bottomRowButtons
				// breaks this test at run time rather than at compile time.
				Field f = CreditsScreen.class.getDeclaredField("bottomRowButtons");
				f.setAccessible(true);
				return (List<Button>) f.get(screen);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}
}
