// Stand-in for Minecraft 1.16.5: SaveFormat (the saves folder and access to one world save).
package net.minecraft.world.storage;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;

public class SaveFormat {
	private final Path savesDir;

	public SaveFormat(Path savesDir) {
		this.savesDir = savesDir;
	}

	public SaveFormat.LevelSave func_237274_c_(String saveName) {
		return new SaveFormat.LevelSave(this.savesDir.resolve(saveName));
	}

	public static class LevelSave implements AutoCloseable {
		private final Path saveDir;

		public LevelSave(Path saveDir) {
			this.saveDir = saveDir;
		}

		public String func_237282_a_() {
			return this.saveDir.getFileName().toString();
		}

		public Path func_237285_a_(FolderName folderName) {
			return this.saveDir.resolve(folderName.func_237255_a_());
		}

		public File func_237291_a_(RegistryKey<World> dimensionKey) {
			return DimensionType.func_236031_a_(dimensionKey, this.saveDir.toFile());
		}

		/**
		 * close does nothing in this stub, whereas Minecraft releases the save's session lock
		 * here.
		 */
		@Override
		public void close() {
		}
	}
}
