/*
 * Client-side store of deathmatch scoreboards keyed by player id, plus the game start time used
 * for a countdown. The leading scoreboard is cached and recomputed only after put or
 * clearScoreboards reset the cache, so a scoreboard added through get alone does not refresh it.
 */
package com.evravan.nightmarecraft.game_modes.deathmatch;

import com.evravan.nightmarecraft.world.data.Scoreboard;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClientScoreboards {
	/**
	 * Map of playerId to scoreboard.
	 */
	private final static Map<UUID, Scoreboard> SCOREBOARDS = new ConcurrentHashMap<>();
	private static Scoreboard CACHED_TOP = null;
	private static long startTime;
	private static final long GAME_TICKS_PER_SECOND = 20;
	
	/**
	 * Returns the first scoreboard in Scoreboard's natural ordering, or null when no scoreboards
	 * are stored, and keeps it until put or clearScoreboards resets the cache.
	 */
	public static Scoreboard getTop() {
		if (CACHED_TOP == null) {
			CACHED_TOP = SCOREBOARDS.values().stream().sorted().findFirst().orElse(null);
		}
		
		return CACHED_TOP;
	}
	
	public static Scoreboard get(UUID uuid) {
		return SCOREBOARDS.computeIfAbsent(uuid, Scoreboard::new);
	}
	
	public static void put(Scoreboard scoreboard) {
		SCOREBOARDS.put(scoreboard.getPlayerId(), scoreboard);
		CACHED_TOP = null;
	}
	
	public static void clearScoreboards() {
		SCOREBOARDS.clear();
		CACHED_TOP = null;
	}

	public static void setStartTime(long startTime) {
		ClientScoreboards.startTime = startTime;
	}
	
	/**
	 * The game lasts 50 * 60 * 20 = 60000 ticks after startTime. With startTime 0 and currentTime
	 * 58990, 1010 ticks remain, which is 50.5 seconds and gives "00:50.50".
	 */
	public static String getTimeRemaining(long currentTime) {
		long ticksRemaining = (startTime + (Deathmatch.GAME_DURATION_MINUTES * 60 * GAME_TICKS_PER_SECOND)) - currentTime;
		
		if (ticksRemaining <= 0) {
			return "00:00.00";
		}
		
		float secondsRemaining = ticksRemaining / 20.0f;
		return String.format("%02d:%02d.%02d", (int) Math.floor(secondsRemaining / 60), (int) Math.floor(secondsRemaining % 60), (int) Math.floor((secondsRemaining-Math.floor(secondsRemaining))*100));
	}
}
