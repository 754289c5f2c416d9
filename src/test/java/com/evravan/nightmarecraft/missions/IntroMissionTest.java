/*
 * Checks the intro and unicorn missions on the server alone, sending the client's packets from
 * within a game step. After a rejoin the intro runs with Dev in spectator mode. Finishing the
 * video and answering the difficulty choice with index 2 must leave the world on hard, Dev in
 * survival, the intro saved as finished and the unicorn mission running. A second test starts the
 * unicorn mission, loads its stage, moves Dev to the safehouse and reads the two hoes that the
 * ride's end puts in the start chest.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;

class IntroMissionTest {

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void aNewPlayerWatchesTheIntroThenPicksTheDifficultyAndTheUnicornMissionStartsAtThatDifficulty() {
		GameStart.game().tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		game = SurvivalMap.start();
		// Rejoining starts the intro; six ticks later the step expects it to be active.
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

			// The two packets go in the order the client would send them, with a tick after each
			// to let the server handle it.
			PacketHandler.INSTANCE.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.FINISH_INTRO_VIDEO));
			GameStart.game().tick(1);
			// Choice index 2 is the answer that the assertions below read as Difficulty.HARD.
			PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket("difficulty", 2));
			GameStart.game().tick(1);

			assertEquals(Difficulty.HARD, dev.func_71121_q().func_175659_aa());
			assertEquals(GameType.SURVIVAL, dev.field_71134_c.func_73081_b());
			assertTrue(MissionSavedData.isSoloMissionFinished(dev.func_110124_au(), "intro"));
			assertTrue(MissionsController.isMissionActive(dev.func_110124_au(), "unicorn"));

			// The zombie is created beside Dev but never added to the world; it serves only as the
			// attacker and is removed after its one hit.
			ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(dev.func_71121_q());
			zombie.func_70107_b(dev.func_226277_ct_() + 1, dev.func_226278_cu_(), dev.func_226281_cx_());
			// Health is read just before the hit, so the difference checked below is that hit's
			// damage alone, within 1.0E-4 of 4.5.
			float health = dev.func_110143_aJ();
			zombie.func_70652_k(dev);
			zombie.func_70106_y();
			assertEquals(4.5F, health - dev.func_110143_aJ(), 1.0E-4F, "on hard a zombie's hit of 3 takes half again");
		}
	}

	/** At the safehouse the unicorn's ride ends and the start chest gets two hoes: taking one leaves the other. */
	@Test
	void theRideEndsWithTwoHoesInTheStartChest() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions start unicorn");
		game.tick(1);
		game.run(UnicornStage.class.getName());
		game.tick(20); // the stage takes the player to the ruins
		game.run(AtTheSafehouse.class.getName());
		game.tick(20); // the ride's end is checked each second
		game.run(TwoHoes.class.getName());
	}

	/** Runs inside the game. */
	public static class UnicornStage implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			// A chest is placed at the start chest position before the stage loads, so TwoHoes has
			// a chest to read.
			dev.func_71121_q().func_175656_a(Intro_UnicornMission.startChestPos, Blocks.field_150486_ae.func_176223_P());
			MissionsController.getActiveMissionByPlayerUUID(dev.func_110124_au()).loadStage("unicorn");
		}
	}

	/** Runs inside the game. */
	public static class AtTheSafehouse implements Runnable {
		@Override
		public void run() {
			// Teleports Dev to the safehouse, where the ride ends.
			SurvivalMap.dev().func_70634_a(-107, 75, 1774);
		}
	}

	/** Runs inside the game. */
	public static class TwoHoes implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			ChestTileEntity chest = (ChestTileEntity) dev.func_71121_q().func_175625_s(Intro_UnicornMission.startChestPos);
			// Takes one item out of slot 2 and checks it is a hoe; slot 3 must still hold the
			// other.
			assertEquals(Items.field_151019_K, chest.func_70298_a(2, 1).func_77973_b());
			assertEquals(Items.field_151019_K, chest.func_70301_a(3).func_77973_b(), "the second hoe stays");
			dev.func_71121_q().func_175656_a(Intro_UnicornMission.startChestPos, Blocks.field_150350_a.func_176223_P());
			dev.func_71121_q().func_241113_a_(0, 0, false, false);
		}
	}
}
