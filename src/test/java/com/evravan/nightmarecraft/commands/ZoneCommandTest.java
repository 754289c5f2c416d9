package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

class ZoneCommandTest {

	@Test
	void resettingTheZonesOfThePlayersWorldIsConfirmed() {
		// The dedicated server sends the translation key; the client's language file turns it into "All zones reset".
		assertEquals("commands.nightmarecraft.success.zone_reset_all", GameStart.game().command("/nightmarecraft zone reset"));
	}
}
