package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.screen.DialogueChoiceScreen;
import com.evravan.nightmarecraft.client.gui.screen.VideoScreen;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The intro on the client: the video plays, and when it ends the server's difficulty choice stays open until answered. */
class IntroMissionClientTest {

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theVideoEndsIntoTheDifficultyChoiceWhoseAnswerStartsTheGame() {
		GameStart.client().tick(1); // this JVM's one game starts with the client (also when this test runs alone), and its join is done
		game = SurvivalMap.start();
		game.run(NoScreen.class.getName());
		game.run(SurvivalMap.Rejoin.class.getName());
		game.tick(8); // the intro starts and its video shows
		game.run(VideoSkipped.class.getName());
		game.tick(3); // the server answers the video's end with the choice
		game.run(ChoiceAnswered.class.getName());
	}

	@Test
	void anotherPlayersIntroVideoIsNotShownOnDevsClient() {
		GameStart.client().tick(1);
		game = SurvivalMap.start();
		game.run(NoScreen.class.getName());
		game.run(AlphaJoins.class.getName());
	}

	/** player_alpha joins beside Dev as another client would: his intro sends its video to him alone, whose client is not in this process. */
	public static class AlphaJoins implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = SurvivalMap.dev();
			ServerWorld world = dev.func_71121_q();
			ServerPlayerEntity alpha = GameStart.joinAlpha(world, dev.func_226277_ct_() + 2.0D, dev.func_226278_cu_(), dev.func_226281_cx_(), 90.0F);
			try {
				assertTrue(GameStart.tickUntil(GameStart.client(), 20, () -> MissionsController.isMissionActive(alpha.func_110124_au(), "intro")), "alpha's intro starts");
				GameStart.client().tick(2);
				assertFalse(Minecraft.func_71410_x().field_71462_r instanceof VideoScreen, "alpha's video is not shown on Dev's client");
			} finally {
				// His intro's teleport (5 s after its start) plays out; he leaves with no intro to restart, as he came.
				GameStart.client().command("/nightmarecraft missions stop player_alpha");
				GameStart.client().tick(110);
				MissionSavedData.get().clearActiveSoloMission(alpha.func_110124_au());
				Helpers.wipeAdvancements(alpha);
				SpawnController.enable();
				server.func_184103_al().func_72367_e(alpha);
				GameStart.client().tick(1);
			}
		}
	}

	public static class NoScreen implements Runnable {
		@Override
		public void run() {
			Minecraft.func_71410_x().func_147108_a(null);
		}
	}

	/** The video's black screen shows until Esc skips it. */
	public static class VideoSkipped implements Runnable {
		@Override
		public void run() {
			Screen screen = Minecraft.func_71410_x().field_71462_r;
			assertTrue(screen instanceof VideoScreen, String.valueOf(screen));
			screen.func_231046_a_(256, 0, 0);
		}
	}

	public static class ChoiceAnswered implements Runnable {
		@Override
		public void run() {
			Screen screen = Minecraft.func_71410_x().field_71462_r;
			assertTrue(screen instanceof DialogueChoiceScreen, String.valueOf(screen));
			Button hard = null;
			for (IGuiEventListener l : screen.func_231039_at__()) {
				if (l instanceof Button) hard = (Button) l;
			}
			hard.func_230930_b_();
			GameStart.client().tick(1);

			ServerPlayerEntity dev = SurvivalMap.dev();
			assertEquals(Difficulty.HARD, dev.func_71121_q().func_175659_aa());
			assertEquals(Difficulty.HARD, Minecraft.func_71410_x().field_71441_e.func_175659_aa(), "the client's world has the server's difficulty");
			assertEquals(GameType.SURVIVAL, dev.field_71134_c.func_73081_b());
			assertTrue(MissionsController.isMissionActive(dev.func_110124_au(), "unicorn"));
		}
	}
}
