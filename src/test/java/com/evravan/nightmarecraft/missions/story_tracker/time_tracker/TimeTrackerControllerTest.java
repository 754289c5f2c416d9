/*
 * Checks a timed tracker on the server from its start until it runs out. The test starts
 * build_mansion_farm for 1 second with a command. It then runs three nested runnables inside the
 * game, with ticks between them: Running at once, StillRunning after 10 ticks, and RanOut after 25
 * ticks in all. Running clears Dev's received messages first, so RanOut can require the timeout
 * message key to be the only message and nothing else.
 */
package com.evravan.nightmarecraft.missions.story_tracker.time_tracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A time tracker runs for its duration in server ticks, then its ran-out action runs and it is removed. */
class TimeTrackerControllerTest {

	@Test
	void aTrackerThatRunsOutTellsThePlayerAndIsRemoved() {
		Game game = GameStart.game();
		game.command("/nightmarecraft time_tracker set build_mansion_farm 1");
		game.run(Running.class.getName());
		// 10 ticks are fewer than the 20 ticks of a 1 s duration, so the tracker must still exist.
		game.tick(10);
		game.run(StillRunning.class.getName());
		// 25 ticks have now passed, more than the 20-tick duration, so the tracker must have run
		// out and been removed.
		game.tick(15);
		game.run(RanOut.class.getName());
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** Runs inside the game. */
	public static class Running implements Runnable {
		@Override
		public void run() {
			assertTrue(TimeTrackerController.isTimerOn(dev().func_110124_au(), "build_mansion_farm"));
			dev().receivedMessages().clear();
		}
	}

	/** Runs inside the game. */
	public static class StillRunning implements Runnable {
		@Override
		public void run() {
			assertTrue(TimeTrackerController.isTimerOn(dev().func_110124_au(), "build_mansion_farm"), "1 s is 20 ticks");
			assertNotNull(TimeTrackerController.getTimeTracker(dev().func_110124_au(), "build_mansion_farm"));
		}
	}

	/** Runs inside the game. */
	public static class RanOut implements Runnable {
		@Override
		public void run() {
			assertNull(TimeTrackerController.getTimeTracker(dev().func_110124_au(), "build_mansion_farm"));
			assertEquals("tracker.nightmarecraft.mission.timer.build_farm_timeout",
					dev().receivedMessages().stream().map(ITextComponent::getString).collect(Collectors.joining("\n")));
			// Clearing again means this run leaves no message behind in Dev's list.
			dev().receivedMessages().clear();
		}
	}
}
