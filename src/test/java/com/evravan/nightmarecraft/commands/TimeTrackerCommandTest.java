/*
 * Sets a time tracker named tt_test_gate with the value 30 for the player running the command and
 * expects an empty reply. It then checks inside the game, by Dev's id, that TimeTrackerController
 * reports that timer on, so Dev is the player the command acted on.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class TimeTrackerCommandTest {

	@Test
	void aSetTrackerRunsForThePlayer() {
		Game game = GameStart.game();
		assertEquals("", game.command("/nightmarecraft time_tracker set tt_test_gate 30"));
		game.run(TrackerOn.class.getName());
	}

	/** Runs inside the game. */
	public static class TrackerOn implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			assertTrue(TimeTrackerController.isTimerOn(dev.func_110124_au(), "tt_test_gate"));
		}
	}
}
