// Stand-in for Minecraft Forge 1.16.5: FMLPaths, the game folder (set by the launcher) and the folders below it.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR(null),
	MODSDIR("mods"),
	CONFIGDIR("config"),
	FMLCONFIG("config/fml.toml");

	private static Path gameDir = Paths.get(".").toAbsolutePath().normalize();

	private final String relative;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	/** Sets the game folder the others resolve against (the launcher calls this first). */
	public static void setGameDir(Path dir) {
		gameDir = dir.toAbsolutePath().normalize();
	}

	/** The path; a folder entry is created when missing. */
	public Path get() {
		if (relative == null) {
			return mkdirs(gameDir);
		}
		Path p = gameDir.resolve(relative);
		return relative.endsWith(".toml") ? p : mkdirs(p);
	}

	private static Path mkdirs(Path p) {
		try {
			Files.createDirectories(p);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return p;
	}
}
