/*
 * Checks how missions start on the survival map. It covers walking into the ambush's trigger
 * region, the region being ignored while the intro runs or once the ambush is finished, the mike
 * mission's setup stage arming its button, and the faerie adventure's drowned-and-piranhas spot
 * spawning both kinds of mob. Tests drive the shared game with commands and ticks and assert
 * inside it through nested Runnables. AtTheAmbush is also used by MissionProgressTest. leave stops
 * missions and clears the map type after each test.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.data.mission_builders.unused.MikeMission;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;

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
		// Dev starts 100 blocks along z from the ambush spot (z 127 against 27), so two ticks
		// there must start nothing.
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
		// The intro is started first, so the ambush region is entered while the intro runs.
		game.command("/nightmarecraft missions start intro");
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(IntroRuns.class.getName());
		// Ending the intro takes the player to the bridge.
		game.command("/nightmarecraft missions stop");
		// Dev is put back in the region, since ending the intro moved him away.
		game.run(AtTheAmbush.class.getName());
		game.tick(2);
		game.run(AmbushRuns.class.getName());
		// After the ambush is finished, Dev is still in the region, yet two ticks later no mission
		// runs.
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
			// Dev stands 3 blocks along x from Mike's position, at the same height and z.
			SurvivalMap.dev().func_70634_a(MikeMission.mikePos.field_72450_a + 3, MikeMission.mikePos.field_72448_b, MikeMission.mikePos.field_72449_c);
		}
	}

	public static class MikesButton implements Runnable {
		@Override
		public void run() {
			assertEquals("mike_mission", SurvivalMap.activeMission());
			BlockState button = SurvivalMap.dev().field_70170_p.func_180495_p(MikeMission.buttonPos);
			// The block at MikeMission.buttonPos must be the button block, and its horizontal
			// facing must be WEST.
			assertSame(Blocks.field_150430_aB, button.func_177230_c());
			assertEquals(Direction.WEST, button.func_177229_b(HorizontalBlock.field_185512_D));
		}
	}

	private static final String DROWNED_AND_PIRANHAS = "fa_mermaid_spawn_drowned_and_piranhas";
	private static final AxisAlignedBB DROWNED_AND_PIRANHAS_SPOT = new AxisAlignedBB(578, -64, 2456, 610, 35, 2488); // its spawn region, down to where mobs fall in an empty map

	/** In the faerie adventure, the spot named for drowned and piranhas spawns both when the player swims in. */
	@Test
	void theDrownedAndPiranhasSpotSpawnsBoth() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft light_missions reset_progression " + DROWNED_AND_PIRANHAS);
		// The faerie adventure's time tracker is set before Dev arrives, so the spot's checks run
		// with that tracker in place.
		game.command("/nightmarecraft time_tracker set faerie_adventure 60");
		game.run(AtTheDrownedAndPiranhas.class.getName());
		game.tick(25); // the spot is tried every 20 ticks
		game.run(DrownedAndPiranhasSpawned.class.getName());
	}

	public static class AtTheDrownedAndPiranhas implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(594, 19, 2472);
		}
	}

	public static class DrownedAndPiranhasSpawned implements Runnable {
		@Override
		public void run() {
			List<MobEntity> mobs = SurvivalMap.dev().field_70170_p.func_217357_a(MobEntity.class, DROWNED_AND_PIRANHAS_SPOT);
			// The tracker is removed and the mobs despawned before the assertions, so this cleanup
			// happens even if an assertion fails.
			TimeTrackerController.removeTimeTracker(SurvivalMap.dev().func_110124_au(), TimeTrackerController.FAERIE_ADVENTURE);
			mobs.forEach(MobEntity::func_70106_y);
			// Both kinds must be found among the mobs in the box: the drowned entity type and the
			// mod's small piranha.
			assertTrue(mobs.stream().anyMatch(mob -> mob.func_200600_R() == EntityType.field_204724_o), "drowned");
			assertTrue(mobs.stream().anyMatch(mob -> mob.func_200600_R() == ModEntityTypes.SMALL_PIRANHA.get()), "piranhas");
		}
	}
}
