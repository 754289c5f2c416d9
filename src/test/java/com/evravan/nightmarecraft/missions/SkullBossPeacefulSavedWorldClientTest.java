/*
 * Builds a game directory in a temp folder whose saved world has difficulty 0 in level.dat and the
 * SURVIVAL map type in its data folder. It launches the game from that directory and starts the
 * fortress warm-welcome mission by command. Then, inside that game, it checks that the world reads
 * as peaceful and that the boss bar keyed by SKA_Fortress_Warm_Welcome.SKULL exists and has Dev
 * among its players.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Fortress_Warm_Welcome;

import host.boot.Game;
import host.boot.Launcher;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A skull boss mission starts on a survival world saved on peaceful: its skull's bar is shown to the player. It starts
 * the game in a JVM of its own, from that save.
 */
class SkullBossPeacefulSavedWorldClientTest {

	@Test
	void theFortressSkullsBarIsShownOnAPeacefulWorld() throws IOException {
		Path gameDir = Files.createTempDirectory("nmc-game");
		File world = gameDir.resolve("saves/world").toFile();
		CompoundNBT level = new CompoundNBT();
		// Difficulty byte 0 is peaceful, as BarShown asserts once the game is running.
		level.func_74774_a("Difficulty", (byte) 0);
		GameStart.writeSaved(new File(world, "level.dat"), "Data", level);
		// Writing the map type into the save lets the survival map's missions be set up when this
		// game's server starts.
		GameStart.writeMapType(new File(world, "data"), "SURVIVAL");

		Game game = Launcher.start(gameDir, true, "Dev");
		game.command("/nightmarecraft missions start ska_fortress_warm_welcome");
		game.run(BarShown.class.getName());
	}

	/** Runs inside the game. */
	public static class BarShown implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			// Checking the difficulty first confirms the save was loaded as written, so the bar
			// check really runs on a peaceful world.
			assertEquals(Difficulty.PEACEFUL, server.func_241755_D_().func_175659_aa());
			CustomServerBossInfo bar = server.func_201300_aS().func_201384_a(SKA_Fortress_Warm_Welcome.SKULL);
			assertNotNull(bar, "the skull's bar");
			// Dev must be among the bar's players, not just have the bar exist.
			assertTrue(bar.func_186757_c().contains(SurvivalMap.dev()), "shown to Dev");
		}
	}
}
