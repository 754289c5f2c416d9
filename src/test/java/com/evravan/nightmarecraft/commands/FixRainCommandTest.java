package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

class FixRainCommandTest {

	@Test
	void recomputingTheHeightmapsOfAnAreaCompletesSilently() {
		// The recomputed heightmaps go to clients in a packet; the server side only must not fail on any chunk of the area.
		assertEquals("", GameStart.game().command("/nightmarecraft fixrain -40 -40 40 40"));
	}
}
