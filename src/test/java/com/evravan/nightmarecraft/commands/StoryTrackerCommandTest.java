/*
 * Tests the story tracker: set_progress 3 must store progress 3 for the online player Dev, read
 * back from StoryTrackerSavedData inside the game, and forcing a second player's progress must
 * leave Dev's solo-mission stage alone. ForceAlpha joins player_alpha beside Dev, sets Dev's
 * stage, forces alpha to progress 0 and reads Dev's stage back; its finally block clears that
 * stage, wipes alpha's advancements and ends with a player-list call on alpha, so the cleanup runs
 * even when the assertion fails.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_GardenMission;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerSavedData;
import com.evravan.nightmarecraft.util.Helpers;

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

	@Test
	void forcingOnePlayersProgressKeepsTheOtherPlayersMissions() {
		GameStart.game().run(ForceAlpha.class.getName());
	}

	/** Runs inside the game: Dev is at a stage of a solo mission; player_alpha's story progress is forced. */
	public static class ForceAlpha implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			// The name comes from the provider for the mission class, so the stage write and read
			// below use the same key.
			String mission = MissionsProvider.getMissionName(FA_Centaur_GardenMission.class);
			// Alpha joins in Dev's world with the first coordinate Dev's plus 2.0, the other two
			// Dev's own, and 90.0F as the last argument.
			ServerPlayerEntity alpha = GameStart.joinAlpha(dev.func_71121_q(), dev.func_226277_ct_() + 2.0D, dev.func_226278_cu_(), dev.func_226281_cx_(), 90.0F);
			try {
				// Dev's stage is written straight into the saved data, so only the forcing below
				// can change it before the assertion.
				MissionSavedData.get().setSoloMissionStage(dev.func_110124_au(), mission, "check_start_reqs");
				// Progress 0 is forced on alpha alone; the assertion then shows the forcing did
				// not reach Dev's mission entry.
				StoryTrackerController.getMainTracker().forceProgress(alpha, 0);
				assertEquals("check_start_reqs", MissionSavedData.getSoloMissionStage(dev.func_110124_au(), mission), "Dev keeps his stage");
			} finally {
				MissionSavedData.get().clearSoloMissionProgress(dev.func_110124_au(), mission);
				Helpers.wipeAdvancements(alpha);
				ServerLifecycleHooks.getCurrentServer().func_184103_al().func_72367_e(alpha);
			}
		}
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
