/*
 * Checks the DeathmatchMap subcommands against a running game. The commands are sent from the
 * test, and the world checks run inside the game as Runnables passed by class name. After stop, 85
 * ticks let the players go back to the lobby, and CleanUp always returns Dev to the overworld with
 * an empty inventory. The mansion test saves a prepared arena's WorldData as deathmatch_template,
 * so the next new arena starts from that template. NoTemplate then deletes both folders so other
 * tests start without one.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand.GAMEMODES;
import com.evravan.nightmarecraft.util.DynamicDimensionHelper;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.WorldData;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DeathmatchMapPrepCommandTest {

	@Test
	void addedKillsDecideTheWinnerWhenTheGameIsStopped() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			// Sets Dev's kills to 2, which the winner line after stop must show.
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
			// Teleports only when Dev is not already in the overworld.
			if (dev.field_70170_p != ServerHelper.overworld) ServerHelper.teleport(dev, ServerHelper.overworld, 0, 64, 0, 0, 0);
			dev.field_71071_by.func_174888_l();
		}
	}

	@Test
	void anArenaPreparedAsAMansionLoadsFromItsTemplateAndThePlayerEntersIt() {
		Game game = GameStart.game();
		try {
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(PlaceSpawnMarker.class.getName());
			game.command("/nightmarecraft DeathmatchMap update");
			game.run(SaveAsTemplate.class.getName());
			game.command("/nightmarecraft DeathmatchMap stop");
			game.tick(85); // the empty arena is stopped, unsaved
			game.command("/nightmarecraft DeathmatchMap new");
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(InTheMansion.class.getName());
			game.command("/nightmarecraft DeathmatchMap stop");
			game.tick(85);
		} finally {
			game.run(CleanUp.class.getName());
			game.run(NoTemplate.class.getName());
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static File arenaFolder() {
		// The folder of the mansion arena's world, found through DynamicDimensionHelper's function
		// for the current server.
		return DynamicDimensionHelper.ANVIL_CONVERTER_FOR_ANVIL_FILE_FIELD.apply(ServerHelper.getServer()).func_237291_a_(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION));
	}

	static File templateFolder() {
		// A sibling of the arena folder, so both are in the same parent directory.
		return new File(arenaFolder().getParentFile(), "deathmatch_template");
	}

	/** Runs inside the game: a spawn marker in the mansion's game area of the arena Dev is in. */
	public static class PlaceSpawnMarker implements Runnable {
		@Override
		public void run() {
			// Places this block at a fixed point inside the mansion's game area; the update
			// command that follows runs on it.
			dev().field_70170_p.func_175656_a(new BlockPos(-150, 95, 580), Blocks.field_235400_nj_.func_176223_P());
		}
	}

	/** Runs inside the game: the prepared arena's data is saved as the template's. */
	public static class SaveAsTemplate implements Runnable {
		@Override
		public void run() {
			// Creates the data folder first so the save on the next lines has a place to write.
			new File(templateFolder(), "data").mkdirs();
			WorldData data = WorldData.getForWorld(dev().func_71121_q());
			// The file name is the data's own value from func_195925_e plus ".dat".
			data.func_215158_a(new File(templateFolder(), "data/" + data.func_195925_e() + ".dat"));
		}
	}

	/** Runs inside the game. */
	public static class InTheMansion implements Runnable {
		@Override
		public void run() {
			assertEquals(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION), dev().field_70170_p.func_234923_W_());
			assertEquals(GAMEMODES.MANSION, WorldData.getForWorld(dev().func_71121_q()).getDeathMatchMode());
			// A region named Castle in the new arena shows it was set up.
			assertNotNull(AntiGriefSavedData.get(dev().func_71121_q()).getRegion("Castle"), "the new arena is set up");
		}
	}

	/** Runs inside the game: the other tests' arenas start from no template again. */
	public static class NoTemplate implements Runnable {
		@Override
		public void run() {
			// Deletes both folders; deleteQuietly does not throw, so this cleanup runs even if a
			// folder is missing.
			FileUtils.deleteQuietly(templateFolder());
			FileUtils.deleteQuietly(arenaFolder());
		}
	}

	@Test
	void startingBeforeAnArenaIsMadeKeepsThePlayersInventory() {
		Game game = GameStart.game();
		try {
			game.run(NoArenaAndAnApple.class.getName());
			game.command("/nightmarecraft DeathmatchMap start");
			game.run(StillHoldsTheApple.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	/** Runs inside the game: no mansion arena is running, and Dev holds an apple. */
	public static class NoArenaAndAnApple implements Runnable {
		@Override
		public void run() {
			// A precondition: start must meet no running mansion game, or it would take the player
			// into an arena.
			assertFalse(DeathmatchMapPrepCommand.isGameRunning(GAMEMODES.MANSION));
			dev().field_71071_by.func_70441_a(new ItemStack(Items.field_151034_e));
		}
	}

	/** Runs inside the game. */
	public static class StillHoldsTheApple implements Runnable {
		@Override
		public void run() {
			// Start with no arena made leaves Dev in the overworld, and the next check shows the
			// apple is still held.
			assertEquals(ServerHelper.overworld, dev().field_70170_p, "no arena to go to");
			assertTrue(dev().field_71071_by.func_70431_c(new ItemStack(Items.field_151034_e)), "the inventory is kept");
		}
	}
}
