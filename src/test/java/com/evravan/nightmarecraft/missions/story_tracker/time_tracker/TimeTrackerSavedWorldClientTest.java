package com.evravan.nightmarecraft.missions.story_tracker.time_tracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.nbt.CompoundNBT;

/**
 * A time tracker goes on from where it stopped across a restart. The survival save was stopped at game time 10000
 * with Dev's 60 s farm tracker 600 ticks in, so 5 ticks after the restart 595 ticks are left. It starts the game in a
 * JVM of its own, from that save.
 */
class TimeTrackerSavedWorldClientTest {

	static final UUID DEV = UUID.nameUUIDFromBytes("Dev".getBytes());

	@Test
	void aTrackerGoesOnFromWhereItStoppedAfterARestart() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		File world = gameDir.resolve("saves/world").toFile();
		CompoundNBT level = new CompoundNBT();
		level.func_74772_a("Time", 10000);
		level.func_74772_a("DayTime", 10000);
		GameStart.writeSaved(new File(world, "level.dat"), "Data", level);
		// a survival world's login reads the trackers (StoryTrackerController.update)
		GameStart.writeMapType(new File(world, "data"), "SURVIVAL");
		// the tracker data holds the time since each tracker's start
		CompoundNBT tracker = new CompoundNBT();
		tracker.func_74772_a(TimeTrackerData.START, 600);
		tracker.func_74772_a(TimeTrackerData.DURATION, 1200);
		CompoundNBT trackers = new CompoundNBT();
		trackers.func_218657_a(TimeTrackerController.BUILD_MANSION_FARM, tracker);
		CompoundNBT players = new CompoundNBT();
		players.func_218657_a(DEV.toString(), trackers);
		CompoundNBT data = new CompoundNBT();
		data.func_218657_a(TimeTrackerData.PLAYERS, players);
		GameStart.writeSaved(new File(world, "data/" + TimeTrackerData.TTD_ID + ".dat"), "data", data);

		Game game = Launcher.start(gameDir, true, "Dev");
		game.tick(5);
		game.run(GoesOn.class.getName());
	}

	/** Runs inside the game. */
	public static class GoesOn implements Runnable {
		@Override
		public void run() {
			TimeTracker tracker = TimeTrackerController.getTimeTracker(DEV, TimeTrackerController.BUILD_MANSION_FARM);
			assertNotNull(tracker, "the tracker has 600 ticks left at the restart");
			assertEquals(595, tracker.getRemainingTime(), 1, "ticks left 5 ticks after the restart");
		}
	}
}
