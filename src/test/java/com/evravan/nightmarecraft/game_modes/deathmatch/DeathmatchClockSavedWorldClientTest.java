package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.world.data.WorldData;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A started deathmatch's clock goes on across a restart. The save is a lobby whose gardens arena the mod starts
 * again; the arena's game started at tick 1000 and the server stopped 10 ticks before its 60000-tick limit, so the game
 * is over some 10 ticks after the restart. It starts the game in a JVM of its own, from that save.
 */
class DeathmatchClockSavedWorldClientTest {

	@Test
	void aStartedDeathmatchRunsOutItsTimeFromTheSavedClock() throws IOException {
		File world = Files.createTempDirectory("nmc-game").resolve("saves/world").toFile();
		CompoundNBT level = new CompoundNBT();
		level.func_74774_a("Difficulty", (byte) 2);
		level.func_74772_a("Time", 1000 + 60000 - 10);
		level.func_74772_a("DayTime", 1000 + 60000 - 10);
		GameStart.writeSaved(new File(world, "level.dat"), "Data", level);
		GameStart.writeMapType(new File(world, "data"), "LOBBY");
		// the mod's PersistentData (undying_legacy) lists the worlds it starts again
		ListNBT worlds = new ListNBT();
		worlds.add(StringNBT.func_229705_a_("nightmarecraft:deathmatch_gardens"));
		CompoundNBT persistent = new CompoundNBT();
		persistent.func_218657_a("loaded_dimensions", worlds);
		GameStart.writeSaved(new File(world, "data/undying_legacy.dat"), "data", persistent);
		CompoundNBT arena = new CompoundNBT();
		arena.func_74778_a("nmc_map_type", "DEATHMATCH");
		arena.func_74772_a("dm_game_start_time", 1000);
		GameStart.writeSaved(new File(world, "dimensions/nightmarecraft/deathmatch_gardens/data/nmc_per_world.dat"), "data", arena);

		Game game = Launcher.start(world.getParentFile().getParentFile().toPath(), true, "Dev");
		game.tick(5);
		game.run(Running.class.getName());
		game.tick(10);
		game.run(TimeUp.class.getName());
	}

	static WorldData arena() {
		ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_71218_a(DeathmatchMapPrepCommand.DEATHMATCH_WORLDS.get(DeathmatchMapPrepCommand.GAMEMODES.GARDENS));
		assertNotNull(world, "the arena is started again");
		return WorldData.getForWorld(world);
	}

	/** Runs inside the game. */
	public static class Running implements Runnable {
		@Override
		public void run() {
			assertFalse(arena().gameOver(), "5 ticks after the restart the game has 5 ticks left");
		}
	}

	/** Runs inside the game. */
	public static class TimeUp implements Runnable {
		@Override
		public void run() {
			assertTrue(arena().gameOver(), "the game's time is up 60000 ticks after its saved start, 10 ticks after the restart");
		}
	}
}
