package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.util.ServerHelper;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DeathmatchMapPrepCommandTest {

	@Test
	void addedKillsDecideTheWinnerWhenTheGameIsStopped() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			assertEquals("Property set!", game.command("/nightmarecraft DeathmatchMap scoreboard kills 2"));
			String over = game.command("/nightmarecraft DeathmatchMap stop");
			assertTrue(over.startsWith("GAME OVER\nWinner: Dev [2 kills]"), over);
			// The players go back to the lobby 4 s after the game ends.
			game.tick(85);
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	/** Runs inside the game: Dev back in the overworld with an empty inventory. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			if (dev.field_70170_p != ServerHelper.overworld) ServerHelper.teleport(dev, ServerHelper.overworld, 0, 64, 0, 0, 0);
			dev.field_71071_by.func_174888_l();
		}
	}
}
