/*
 * Checks two missions replies by exact text: a progress reset, after which checking Dev reports no
 * active mission, and set_stage on a mission name that does not exist, which is refused with a
 * message naming that mission.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class MissionsCommandTest {

	@Test
	void resettingProgressionEndsNothingWhenTheCallerHasNoActiveMission() {
		Game game = GameStart.game();
		assertEquals("Mission \"ms_test_quest\" progress was reset.", game.command("/nightmarecraft missions reset_progression ms_test_quest"));
		assertEquals("No active mission", game.command("/nightmarecraft missions check Dev"));
	}

	@Test
	void aStageOfAnUnknownMissionIsRefused() {
		assertEquals("Mission ms_test_nowhere does not exist!", GameStart.game().command("/nightmarecraft missions set_stage ms_test_nowhere intro"));
	}
}
