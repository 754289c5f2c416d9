/*
 * Drives a client game through the dj play and stop subcommands and checks both sides of the
 * effect: DjPlayer's playing flag and the sound held by the chain off the Minecraft instance. The
 * test body only passes the nested InGame class by name to the client's run, which executes it
 * inside the game.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.dj.DjPlayer;

import net.minecraft.client.Minecraft;

/** /nightmarecraft dj play|stop reaches the client's DjPlayer (S2CSetMusicPacket, STOP_DJ_PLAYER). */
class DjCommandClientTest {

	@Test
	void playStartsTheTrackOnTheClientsMusicTickerAndStopEndsIt() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			assertEquals("", GameStart.client().command("/nightmarecraft dj play zombie_lord"));
			// One tick after each command lets the client handle what the command sent before any
			// state is read.
			GameStart.client().tick(1);
			assertTrue(DjPlayer.isPlaying());
			assertEquals("nightmarecraft:zombie_lord", String.valueOf(mc.func_181535_r().field_147678_c.func_147650_b()));

			GameStart.client().command("/nightmarecraft dj stop");
			GameStart.client().tick(1);
			assertFalse(DjPlayer.isPlaying());
			assertEquals(null, mc.func_181535_r().field_147678_c, "the ticker no longer plays the track");
		}
	}
}
