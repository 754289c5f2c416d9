package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerSavedData;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class StoryTrackerCommandTest {

	@Test
	void setProgressIsSavedForTheOnlinePlayer() {
		Game game = GameStart.game();
		assertEquals("", game.command("/nightmarecraft story_tracker set_progress 3"));
		game.run(AtProgressThree.class.getName());
	}

	/** Runs inside the game. */
	public static class AtProgressThree implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			assertEquals(3, StoryTrackerSavedData.get().getProgress(dev.func_110124_au()));
		}
	}
}
