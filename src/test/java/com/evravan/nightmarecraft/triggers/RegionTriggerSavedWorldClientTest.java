package com.evravan.nightmarecraft.triggers;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.SurvivalMap;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.GameRules;

/**
 * The skeleton king area stopped the daylight cycle before the server stopped; after the restart the king is
 * defeated, and the area gives the daylight cycle back. It starts the game in a JVM of its own, from that save.
 */
class RegionTriggerSavedWorldClientTest {

	@Test
	void theDaylightCycleStoppedBeforeARestartRunsAgainOnceTheKingIsDefeated() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		File world = gameDir.resolve("saves/world").toFile();
		GameStart.writeMapType(new File(world, "data"), "SURVIVAL");
		// the missions data as the server wrote it: the skeleton king mission with what its area's trigger kept
		CompoundNBT king = new CompoundNBT();
		CompoundNBT kingData = new CompoundNBT();
		kingData.func_74757_a("wasEternalDarkness", true);
		king.func_218657_a("data", kingData);
		CompoundNBT groupMissions = new CompoundNBT();
		groupMissions.func_218657_a("skeleton_king", king);
		CompoundNBT missions = new CompoundNBT();
		missions.func_218657_a("groupMissions", groupMissions);
		GameStart.writeSaved(new File(world, "data/nightmarecraft_MissionsData.dat"), "data", missions);

		Game game = Launcher.start(gameDir, true, "Dev");
		game.run(KingDefeatedInTheArea.class.getName());
		game.tick(20);
		game.run(DaylightCycleRuns.class.getName());
	}

	/** Runs inside the game: the saved world kept the rule off (the stand-in keeps no game rules, so it is set here). */
	public static class KingDefeatedInTheArea implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_71121_q().func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(false, null);
			MissionSavedData.get().setGroupMissionFinished("skeleton_king", true);
			SurvivalMap.dev().func_70634_a(2400, 250, -450);
		}
	}

	/** Runs inside the game. */
	public static class DaylightCycleRuns implements Runnable {
		@Override
		public void run() {
			assertTrue(SurvivalMap.dev().func_71121_q().func_82736_K().func_223586_b(GameRules.field_223607_j));
		}
	}
}
