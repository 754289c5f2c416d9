package com.evravan.nightmarecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import host.boot.Game;
import host.boot.Launcher;

/** The game the tests share: one start per test run, through the launcher, as a dedicated server with player Dev. */
public final class GameStart {

	private GameStart() {
	}

	public static Game game() {
		try {
			return Launcher.start(Files.createTempDirectory("nmc-game"), false, "Dev");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
