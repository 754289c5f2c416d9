/*
 * Runs count_blocks over heights 250 to 251 with System.out redirected into a buffer, then
 * restores it. The checks look for the range line and for an all-air count of 160000 in what was
 * printed.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class CountBlocksCommandTest {

	@Test
	void theBlockSurveyIsPrintedToStandardOutput() {
		Game game = GameStart.game();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			game.command("/nightmarecraft count_blocks 250..251");
		} finally {
			// Put back in finally, so a failing command cannot leave standard output pointed at
			// the buffer.
			System.setOut(out);
		}
		// 25 x 25 chunks x 256 columns x 1 layer of sky air.
		String text = printed.toString();
		assertTrue(text.contains("counting from 250 to 251"), text);
		assertTrue(text.contains("minecraft:air : 160000| percentage : 100.0"), text);
	}
}
