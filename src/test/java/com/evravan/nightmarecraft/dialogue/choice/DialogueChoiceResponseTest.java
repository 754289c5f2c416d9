/*
 * Checks how the server handles answers to the build_mansion_farm choice GUI, judged by whether
 * Dev has a build_mansion_farm time tracker. Each test resets the mission's progression and
 * removes any tracker. Where needed it opens the choice with a debug command, then sends
 * DialogueChoiceGuiResponsePacket answers. An answer with no open choice must start nothing, the
 * first answer to an open choice must start the timer, and a second answer to that choice must not
 * undo it.
 */
package com.evravan.nightmarecraft.dialogue.choice;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.SurvivalMap;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;

import host.boot.Game;

class DialogueChoiceResponseTest {

	private Game game;

	@AfterEach
	void leave() {
		// Removes the tracker after every test, so a timer started here does not outlive the test.
		game.run(NoFarmTimer.class.getName());
		SurvivalMap.leave(game);
	}

	@Test
	void theAnswerToAnOpenedChoiceRunsItsHandler() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression fa_centaur_mansion_farm_build");
		// Starts from no tracker, so a non-null tracker after the answer can only have come from
		// the answer.
		game.run(NoFarmTimer.class.getName());
		game.command("/nightmarecraft debug choice_gui build_mansion_farm");
		game.run(AnsweredLeave.class.getName());
	}

	@Test
	void anAnswerCountsOnlyOnceAndOnlyForTheChoiceThatWasOpened() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression fa_centaur_mansion_farm_build");
		game.run(NoFarmTimer.class.getName());
		// This answer is sent before the choice is opened, so it must be ignored.
		game.run(AnsweredLeave.NotOpened.class.getName());
		game.command("/nightmarecraft debug choice_gui build_mansion_farm");
		game.run(AnsweredLeave.class.getName());
		game.run(AnsweredAgain.class.getName());
	}

	/**
	 * Sends the answer from the client side, then ticks once so the server has handled it before
	 * anything is checked.
	 */
	static void answer(String guiId, int choice) {
		PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket(guiId, choice));
		GameStart.game().tick(1);
	}

	/**
	 * Null when Dev has no build_mansion_farm tracker; the tests read this as whether the build
	 * timer is running.
	 */
	static Object farmTimer() {
		return TimeTrackerController.getTimeTracker(SurvivalMap.dev().func_110124_au(), "build_mansion_farm");
	}

	public static class NoFarmTimer implements Runnable {
		@Override
		public void run() {
			TimeTrackerController.removeTimeTracker(SurvivalMap.dev().func_110124_au(), "build_mansion_farm");
		}
	}

	/** Choice 1 of build_mansion_farm: leave now, the 10 minute build timer starts. */
	public static class AnsweredLeave implements Runnable {
		@Override
		public void run() {
			answer("build_mansion_farm", 1);
			assertNotNull(farmTimer());
		}

		public static class NotOpened implements Runnable {
			@Override
			public void run() {
				answer("build_mansion_farm", 1);
				assertNull(farmTimer());
			}
		}
	}

	/** Choice 2 (leave and finish) would drop the timer; the choice was answered already. */
	public static class AnsweredAgain implements Runnable {
		@Override
		public void run() {
			answer("build_mansion_farm", 2);
			assertNotNull(farmTimer());
		}
	}
}
