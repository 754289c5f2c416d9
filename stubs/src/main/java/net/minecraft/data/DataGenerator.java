// Stand-in for Minecraft 1.16.5: DataGenerator (the output folder and the providers of a data run).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataGenerator {
	private static final Logger LOGGER = LogManager.getLogger();
	private final Collection<Path> inputFolders;
	private final Path outputFolder;
	private final List<IDataProvider> providers = new ArrayList<>();

	public DataGenerator(Path output, Collection<Path> input) {
		this.outputFolder = output;
		this.inputFolders = input;
	}

	/** getInputFolders */
	public Collection<Path> func_200389_a() {
		return this.inputFolders;
	}

	/** getOutputFolder */
	public Path func_200391_b() {
		return this.outputFolder;
	}

	/** run: acts every provider, then writes the hash cache */
	public void func_200392_c() throws IOException {
		DirectoryCache cache = new DirectoryCache(this.outputFolder, "cache");
		for (IDataProvider provider : this.providers) {
			// Only this start line is logged; Minecraft's generator also times each provider and
			// logs how long it took.
			LOGGER.info("Starting provider: {}", provider.func_200397_b());
			provider.func_200398_a(cache);
		}
		cache.func_208326_a();
	}

	/** addProvider */
	public void func_200390_a(IDataProvider provider) {
		this.providers.add(provider);
	}

	public List<IDataProvider> getProviders() {
		return this.providers;
	}
}
