package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.boot.Game;

class MissionStartTest {

	private static final String AMBUSH = "ambush_attackontitan";

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void walkingIntoAMissionsTriggerRegionStartsIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(AwayFromTheAmbush.class.getName());
		game.tick(2);
		game.run(NoMission.class.getName());
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(AmbushRuns.class.getName());
	}

	@Test
	void theRegionDoesNotStartItWhileAnImportantMissionRunsNorOnceItIsFinished() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.command("/nightmarecraft missions start intro");
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(IntroRuns.class.getName());
		// Ending the intro takes the player to the bridge.
		game.command("/nightmarecraft missions stop");
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(AmbushRuns.class.getName());
		game.command("/nightmarecraft missions finish");
		game.tick(2);
		game.run(NoMission.class.getName());
	}

	public static class AtTheAmbush implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(2122, 83, 27);
		}
	}

	public static class AwayFromTheAmbush implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(2122, 83, 127);
		}
	}

	public static class NoMission implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
		}
	}

	public static class AmbushRuns implements Runnable {
		@Override
		public void run() {
			assertEquals(AMBUSH, SurvivalMap.activeMission());
		}
	}

	public static class IntroRuns implements Runnable {
		@Override
		public void run() {
			assertEquals("intro", SurvivalMap.activeMission());
		}
	}
}
