/*
 * Runs the ore survey for emerald ore and captures standard output, where the checked report is
 * read from; the text must name the block and hold a line for Y 71 and an accuracy figure.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class TestOreCommandTest {

	@Test
	void theOreSurveyPrintsEveryLayerAndTheAccuracy() {
		Game game = GameStart.game();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			game.command("/nightmarecraft test_ore minecraft:emerald_ore");
		} finally {
			// Restored in finally, so a failing command does not leave later tests printing into
			// this buffer.
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text.contains("counting Block{minecraft:emerald_ore}"), text);
		assertTrue(text.contains("Y: 71 | Expected: "), text);
		assertTrue(text.contains("Accuracy: "), text);
	}
}
