package com.evravan.nightmarecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import host.boot.Game;
import host.boot.Launcher;

/**
 * The game the tests share: one start per test JVM, through the launcher, with player Dev. Tests named *ClientTest run
 * in a JVM of their own and start the physical client; the others start a dedicated server.
 */
public final class GameStart {

	private GameStart() {
	}

	public static Game game() {
		return start(false);
	}

	public static Game client() {
		return start(true);
	}

	/** Ticks the game until done holds, for at most the given ticks; whether it holds. */
	public static boolean tickUntil(Game game, int ticks, BooleanSupplier done) {
		for (int i = 0; i < ticks && !done.getAsBoolean(); i++) game.tick(1);
		return done.getAsBoolean();
	}

	private static Game start(boolean client) {
		try {
			return Launcher.start(Files.createTempDirectory("nmc-game"), client, "Dev");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
