// Stand-in for Minecraft 1.16.5: DirectoryCache (hashes of the files a data run wrote, in .cache/<name>).
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

public class DirectoryCache {
	private final Path outputFolder;
	private final Path cacheFile;
	private final Map<Path, String> staleFiles = new HashMap<>();
	private final Map<Path, String> createdFiles = new HashMap<>();
	private int hits;

	public DirectoryCache(Path folder, String fileName) throws IOException {
		this.outputFolder = folder;
		Path cacheFolder = folder.resolve(".cache");
		Files.createDirectories(cacheFolder);
		this.cacheFile = cacheFolder.resolve(fileName);
		if (Files.isReadable(this.cacheFile)) {
			List<String> lines = Files.readAllLines(this.cacheFile, StandardCharsets.UTF_8);
			for (String line : lines) {
				int i = line.indexOf(' ');
				if (i > 0) {
					this.staleFiles.put(folder.resolve(line.substring(i + 1)), line.substring(0, i));
				}
			}
		}
	}

	/** writeCache */
	public void func_208326_a() throws IOException {
		// Stale files are never deleted here; Minecraft's cache deletes files listed last run but
		// not written this run before saving.
		Map<String, String> sorted = new TreeMap<>();
		for (Map.Entry<Path, String> e : this.createdFiles.entrySet()) {
			sorted.put(this.outputFolder.relativize(e.getKey()).toString().replace('\\', '/'), e.getValue());
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			sb.append(e.getValue()).append(' ').append(e.getKey()).append('\n');
		}
		Files.write(this.cacheFile, sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** getPreviousHash */
	@Nullable
	public String func_208323_a(Path path) {
		return this.staleFiles.get(path);
	}

	/** recordHash */
	public void func_208316_a(Path path, String hash) {
		this.createdFiles.put(path, hash);
		// Unlike Minecraft, recording a hash leaves the old entry in place.
		if (hash.equals(this.staleFiles.get(path))) {
			++this.hits;
		}
	}

	/** addProtectedPath */
	public void func_208319_a(Path path) {
		this.staleFiles.remove(path);
	}
}
