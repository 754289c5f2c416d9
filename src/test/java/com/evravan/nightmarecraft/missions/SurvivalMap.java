package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The mission jobs run on survival maps, whose missions, saved data and triggers are set up when the server starts.
 * As a user does it: type the map type, then the server starts again (FMLServerStartedEvent, as the host fires it).
 * Dev starts it as a new player, with no advancement: the tests share one game, and the story's advancements that one
 * test grants (the intro, a guard's dialogue, a divine dish picked up) would change what the NPCs and missions do in the next.
 */
public final class SurvivalMap {

	private SurvivalMap() {
	}

	public static Game start() {
		Game game = GameStart.game();
		game.command("/nightmarecraft MapType set SURVIVAL");
		game.run(NewPlayer.class.getName());
		game.run(Restart.class.getName());
		return game;
	}

	/**
	 * Ends what the test left running, lets what its missions scheduled play out (the intro teleports the player 5 s
	 * after it starts) and gives the shared game back with no map type and no mission saved as Dev's current one
	 * (which a later respawn or join would start again).
	 */
	public static void leave(Game game) {
		game.command("/nightmarecraft missions stop");
		game.tick(110);
		game.run(NoCurrentMission.class.getName());
		game.command("/nightmarecraft MapType set NOT_SET");
	}

	public static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** Inside the game: Dev's active mission's name, or null. */
	public static String activeMission() {
		com.evravan.nightmarecraft.missions.Mission mission = MissionsController.getActiveMissionByPlayerUUID(dev().func_110124_au());
		return mission == null ? null : mission.getName();
	}

	/** Runs inside the game: Dev loses every advancement, as the mod's chapter reset does. */
	public static class NewPlayer implements Runnable {
		@Override
		public void run() {
			Helpers.wipeAdvancements(dev());
		}
	}

	/** Runs inside the game. */
	public static class NoCurrentMission implements Runnable {
		@Override
		public void run() {
			MissionSavedData.get().clearActiveSoloMission(dev().func_110124_au());
		}
	}

	/** Runs inside the game. */
	public static class Restart implements Runnable {
		@Override
		public void run() {
			ServerLifecycleHooks.handleServerStarted(ServerLifecycleHooks.getCurrentServer());
		}
	}

	/** Runs inside the game: Dev leaves and joins again. */
	public static class Rejoin implements Runnable {
		@Override
		public void run() {
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(dev()));
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(dev()));
		}
	}
}
