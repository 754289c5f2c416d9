package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.missions.data.mission_builders.unused.MikeMission;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;

class MissionStartTest {

	private static final String AMBUSH = "ambush_attackontitan";

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void walkingIntoAMissionsTriggerRegionStartsIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(AwayFromTheAmbush.class.getName());
		game.tick(2);
		game.run(NoMission.class.getName());
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(AmbushRuns.class.getName());
	}

	@Test
	void theRegionDoesNotStartItWhileAnImportantMissionRunsNorOnceItIsFinished() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.command("/nightmarecraft missions start intro");
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(IntroRuns.class.getName());
		// Ending the intro takes the player to the bridge.
		game.command("/nightmarecraft missions stop");
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(AmbushRuns.class.getName());
		game.command("/nightmarecraft missions finish");
		game.tick(2);
		game.run(NoMission.class.getName());
	}

	public static class AtTheAmbush implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(2122, 83, 27);
		}
	}

	public static class AwayFromTheAmbush implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(2122, 83, 127);
		}
	}

	public static class NoMission implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
		}
	}

	public static class AmbushRuns implements Runnable {
		@Override
		public void run() {
			assertEquals(AMBUSH, SurvivalMap.activeMission());
		}
	}

	public static class IntroRuns implements Runnable {
		@Override
		public void run() {
			assertEquals("intro", SurvivalMap.activeMission());
		}
	}

	/** The mike mission's setup stage arms its stone button, facing west. */
	@Test
	void mikesMissionArmsItsButton() {
		game = SurvivalMap.start();
		game.run(AtMikes.class.getName());
		game.command("/nightmarecraft missions start mike_mission");
		game.tick(2);
		game.run(MikesButton.class.getName());
	}

	public static class AtMikes implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(MikeMission.mikePos.field_72450_a + 3, MikeMission.mikePos.field_72448_b, MikeMission.mikePos.field_72449_c);
		}
	}

	public static class MikesButton implements Runnable {
		@Override
		public void run() {
			assertEquals("mike_mission", SurvivalMap.activeMission());
			BlockState button = SurvivalMap.dev().field_70170_p.func_180495_p(MikeMission.buttonPos);
			assertSame(Blocks.field_150430_aB, button.func_177230_c());
			assertEquals(Direction.WEST, button.func_177229_b(HorizontalBlock.field_185512_D));
		}
	}
}
