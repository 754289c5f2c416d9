/*
 * Checks in a running SURVIVAL map that standing in the skeleton king area stops the daylight
 * cycle until the skeleton_king group mission is finished. The test method runs small runnables by
 * class name with 20-tick waits between them. The static fields dayTimeBefore and stoppedAt carry
 * times from one runnable to the next. The AfterEach hook moves the player out, marks the mission
 * unfinished and leaves the map even when an assertion fails.
 */
package com.evravan.nightmarecraft.triggers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.missions.SurvivalMap;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;

import host.boot.Game;
import net.minecraft.world.GameRules;

class RegionTriggerTest {

	private Game game;

	@AfterEach
	void leave() {
		game.run(Outside.class.getName());
		// The hook depends on the test having assigned game before it ran.
		SurvivalMap.leave(game);
	}

	static long dayTimeBefore, stoppedAt;

	@Test
	void theSkeletonKingAreaStopsTheDaylightCycleUntilTheKingIsDefeated() {
		game = SurvivalMap.start();
		game.run(InTheSkeletonKingArea.class.getName());
		game.tick(20);
		game.run(DaylightCycleStopped.class.getName());
		game.tick(20);
		game.run(NightStandsStill.class.getName());
		game.run(SkeletonKingDefeated.class.getName());
		game.tick(20);
		game.run(DaylightCycleRuns.class.getName());
	}

	public static class InTheSkeletonKingArea implements Runnable {
		@Override
		public void run() {
			// The mission is marked unfinished first, so the area's trigger applies whatever state
			// an earlier run left.
			MissionSavedData.get().setGroupMissionFinished("skeleton_king", false);
			dayTimeBefore = SurvivalMap.dev().func_71121_q().func_72820_D();
			// The previous time is kept so DaylightCycleRuns can restore it, then the time is set
			// to 18500 so the stopped cycle holds a fixed time.
			SurvivalMap.dev().func_71121_q().func_241114_a_(18500);
			// This moves the player into the area; the trigger has the following 20 ticks to act.
			SurvivalMap.dev().func_70634_a(2400, 250, -450);
		}
	}

	public static class Outside implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(0, 100, 0);
			MissionSavedData.get().setGroupMissionFinished("skeleton_king", false);
		}
	}

	public static class DaylightCycleStopped implements Runnable {
		@Override
		public void run() {
			assertFalse(SurvivalMap.dev().func_71121_q().func_82736_K().func_223586_b(GameRules.field_223607_j));
			// The time at which the cycle stopped is kept for NightStandsStill.
			stoppedAt = SurvivalMap.dev().func_71121_q().func_72820_D();
		}
	}

	public static class NightStandsStill implements Runnable {
		@Override
		public void run() {
			// An equal time after another 20 ticks shows that time no longer advances.
			assertEquals(stoppedAt, SurvivalMap.dev().func_71121_q().func_72820_D());
		}
	}

	public static class SkeletonKingDefeated implements Runnable {
		@Override
		public void run() {
			MissionSavedData.get().setGroupMissionFinished("skeleton_king", true);
		}
	}

	public static class DaylightCycleRuns implements Runnable {
		@Override
		public void run() {
			assertTrue(SurvivalMap.dev().func_71121_q().func_82736_K().func_223586_b(GameRules.field_223607_j));
			// Once the rule is back on, the time is restored to its value from before the test.
			SurvivalMap.dev().func_71121_q().func_241114_a_(dayTimeBefore);
		}
	}
}
