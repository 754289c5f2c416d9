/*
 * Resets the progress of group mission gm_test_raid and then checks it, expecting exact replies:
 * the reset line names the mission without quotes, the check line quotes it, and a reset mission
 * is reported as not running.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class GroupMissionsCommandTest {

	@Test
	void aResetGroupMissionIsReportedAsNotRunning() {
		Game game = GameStart.game();
		assertEquals("Mission gm_test_raid progress was reset.", game.command("/nightmarecraft group_missions reset_progression gm_test_raid"));
		assertEquals("Mission \"gm_test_raid\" is not running.", game.command("/nightmarecraft group_missions check gm_test_raid"));
	}
}
