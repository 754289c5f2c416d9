/*
 * Runs regenerate_caves twice over one box; the second run finding no pending chunks shows that
 * the first run's chunks were recorded as done.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class RegenerateChunkCommandTest {

	@Test
	void aRegeneratedChunkIsRecordedAndNotQueuedAgain() {
		Game game = GameStart.game();
		String first = game.command("/nightmarecraft regenerate_caves 1600 0 1600 1620 4 1620");
		// x and z both span 1600 to 1620, which in 16-block chunks is 100 to 101 on each axis: 2 x
		// 2 = 4 chunks.
		assertTrue(first.endsWith("] Found 4 chunks. Loading generation..."), first);
		// The ticks let the queued work run before the same box is asked again.
		game.tick(6);
		String again = game.command("/nightmarecraft regenerate_caves 1600 0 1600 1620 4 1620");
		assertTrue(again.endsWith("] Found no pending chunks."), again);
	}
}
