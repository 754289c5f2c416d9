package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.world.data.WorldData;

import host.boot.Game;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DeathmatchMapPrepCommandTest {

	@Test
	void addedKillsDecideTheWinnerWhenTheGameIsStopped() {
		Game game = GameStart.game();
		game.run(NewGame.class.getName());
		assertEquals("Property set!", game.command("/nightmarecraft DeathmatchMap scoreboard kills 2"));
		String over = game.command("/nightmarecraft DeathmatchMap stop");
		game.tick(80); // the ended game's players go to the lobby 4 s later: here, not in a later test
		assertTrue(over.startsWith("GAME OVER\nWinner: Dev ["), over);
	}

	/** Runs inside the game: a game runs in Dev's world, as when its first player enters it (another test may have ended one there). */
	public static class NewGame implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev").func_71121_q();
			WorldData.getForWorld(world).startGame(world.func_82737_E());
		}
	}
}
