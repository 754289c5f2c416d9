/*
 * Runs the requirement check for general_duncan and expects the reply to be exactly the
 * untranslated key script.nightmarecraft.missing_x.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

class ReqCheckerCommandTest {

	@Test
	void checkTellsThePlayerWhatIsMissing() {
		assertEquals("script.nightmarecraft.missing_x", GameStart.game().command("/nightmarecraft req_checker check general_duncan"));
	}
}
