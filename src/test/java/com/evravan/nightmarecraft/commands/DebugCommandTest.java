package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;

class DebugCommandTest {

	@Test
	void whatIsMyDimNamesThePlayersWorldAndItsMapType() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		assertEquals("ResourceKey[minecraft:dimension / minecraft:overworld]\n" + mapType, game.command("/nightmarecraft debug what_is_my_dim"));
	}
}
