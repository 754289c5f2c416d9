package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;

class IntroMissionTest {

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void aNewPlayerWatchesTheIntroThenPicksTheDifficultyAndTheUnicornMissionStarts() {
		game = SurvivalMap.start();
		game.run(SurvivalMap.Rejoin.class.getName());
		game.tick(6);
		game.run(IntroPlaysThenDifficultyIsPicked.class.getName());
	}

	/** Runs inside the game. */
	public static class IntroPlaysThenDifficultyIsPicked implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			assertTrue(MissionsController.isMissionActive(dev.func_110124_au(), "intro"));
			assertEquals(GameType.SPECTATOR, dev.field_71134_c.func_73081_b());

			PacketHandler.INSTANCE.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.FINISH_INTRO_VIDEO));
			GameStart.game().tick(1);
			PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket("difficulty", 2));
			GameStart.game().tick(1);

			assertEquals(Difficulty.HARD, dev.func_71121_q().func_175659_aa());
			assertEquals(GameType.SURVIVAL, dev.field_71134_c.func_73081_b());
			assertTrue(MissionSavedData.isSoloMissionFinished(dev.func_110124_au(), "intro"));
			assertTrue(MissionsController.isMissionActive(dev.func_110124_au(), "unicorn"));
		}
	}
}
