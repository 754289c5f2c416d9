/*
 * Resets light mission lm_test_lamp for player Dev and expects exactly one confirmation line, with
 * the mission name in quotes, not one line per listed player.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

class LightMissionsCommandTest {

	@Test
	void resettingProgressionIsConfirmedOnceForTheListedPlayers() {
		assertEquals("Mission \"lm_test_lamp\" progress was reset.",
				GameStart.game().command("/nightmarecraft light_missions reset_progression lm_test_lamp Dev"));
	}
}
