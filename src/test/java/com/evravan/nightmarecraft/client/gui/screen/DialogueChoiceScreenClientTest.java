/*
 * Checks on the client the round trip of dialogue choices between the server and the screen.
 * ChoiceAnswered opens a choice for the server player, clicks the second button and expects the
 * handler to open a vendor container; it then sends the same answer again directly and expects
 * nothing to open. Escape checks that one question ignores escape while another closes on it.
 * FullWorld sends a deathmatch world list with one full world and checks that its button is
 * inactive and does nothing when clicked. Each step that waits on a packet is followed by Ui.tick
 * before state is read.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.S2COpenDMConnectGUIPacket;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

/** The server's packet opens a dialogue choice screen; a choice goes back to the server's handler. */
class DialogueChoiceScreenClientTest {

	@Test
	void theServersChoiceOpensAndAChoiceRunsItsHandlerOnce() {
		GameStart.client().run(ChoiceAnswered.class.getName());
	}

	@Test
	void escapeClosesOnlyAChoiceTheServerLetsClose() {
		GameStart.client().run(Escape.class.getName());
	}

	@Test
	void aFullDeathmatchWorldCannotBeChosen() {
		GameStart.client().run(FullWorld.class.getName());
	}

	public static class ChoiceAnswered implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			// field_71070_bA is set to field_71069_bz, so the later check sees a different value
			// only if the answer put a new container there.
			player.field_71070_bA = player.field_71069_bz;
			DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.KENNEDY_PREPARED_ID);
			// One tick carries the server's packet to the client before the screen is read.
			Ui.tick();

			Screen screen = Ui.screen();
			assertTrue(screen instanceof DialogueChoiceScreen, String.valueOf(screen));
			List<Button> choices = Ui.buttons(screen);
			// Two choices are expected: index 0 is the yes answer and index 1 the other one,
			// clicked below.
			assertEquals(2, choices.size());
			assertEquals("Yes", choices.get(0).func_230458_i_().getString());

			// "no": Kennedy's handler opens the cake vendor for the player.
			assertTrue(Ui.click(screen, choices.get(1)));
			// Another tick lets the answer packet reach the server and its handler run before the
			// container is checked.
			Ui.tick();
			assertFalse(Ui.screen() instanceof DialogueChoiceScreen, "the question closes after a choice");
			assertTrue(player.field_71070_bA instanceof VendorContainer, String.valueOf(player.field_71070_bA));

			// The same answer again finds no open choice and is dropped.
			player.field_71070_bA = player.field_71069_bz;
			// Sends index 1 again as if from the client; the server is expected to ignore it
			// because no choice is open any more.
			PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket(DialogueChoiceHandler.KENNEDY_PREPARED_ID, 1));
			Ui.tick();
			// The field still holding its reset value shows that the repeated answer opened
			// nothing.
			assertSame(player.field_71069_bz, player.field_71070_bA);
		}
	}

	public static class Escape implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.KENNEDY_PREPARED_ID);
			Ui.tick();
			Screen kennedy = Ui.screen();
			kennedy.func_231046_a_(256, 0, 0);
			assertSame(kennedy, Ui.screen(), "Kennedy's question stays open on escape");

			// ZA_START_ID is opened while the first question is still on screen, so the screen
			// read after the tick is the new question.
			DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.ZA_START_ID);
			Ui.tick();
			Screen za = Ui.screen();
			assertTrue(za instanceof DialogueChoiceScreen);
			za.func_231046_a_(256, 0, 0);
			assertNull(Ui.screen(), "the zombie apocalypse question closes on escape");
		}
	}

	public static class FullWorld implements Runnable {
		@Override
		public void run() {
			// The packet is sent straight to the server player's client. The first world is
			// flagged false, the second true, and the button checks below show that the first is
			// the full one.
			PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(Ui::serverPlayer), new S2COpenDMConnectGUIPacket(Arrays.asList(
					S2COpenDMConnectGUIPacket.WorldInfo.of("gui.nightmarecraft.dialogue_choice_screen.deathmatch.mansion", false),
					S2COpenDMConnectGUIPacket.WorldInfo.of("gui.nightmarecraft.dialogue_choice_screen.deathmatch.gardens", true))));
			Ui.tick();
			Screen screen = Ui.screen();
			assertTrue(screen instanceof JoinDMChoiceScreen, String.valueOf(screen));
			List<Button> worlds = Ui.buttons(screen);
			assertEquals(2, worlds.size());
			assertFalse(worlds.get(0).field_230693_o_, "a full world's button is inactive");
			assertTrue(worlds.get(1).field_230693_o_);
			// Clicking an inactive button reports false and leaves the same screen open.
			assertFalse(Ui.click(screen, worlds.get(0)));
			assertSame(screen, Ui.screen(), "clicking a full world does nothing");
			// The screen is closed directly, since clicking a full world cannot close it.
			Ui.mc().func_147108_a(null);
		}
	}
}
