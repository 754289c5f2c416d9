package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

class ResetChapterCommandTest {

	@Test
	void resettingFromAChapterRevertsEachChapterDownToIt() {
		String reply = GameStart.game().command("/nightmarecraft reset_story Dev 4");
		// Chapters.count() is 5: chapters 5 and 4 are reverted, one message each.
		assertEquals("commands.nightmarecraft.success.reset_story\ncommands.nightmarecraft.success.reset_story", reply);
	}
}
