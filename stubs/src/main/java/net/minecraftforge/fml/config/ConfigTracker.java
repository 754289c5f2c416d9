// Stand-in for Minecraft Forge 1.16.5: ConfigTracker, every registered ModConfig; loads/unloads them as TOML files (night-config).
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

public class ConfigTracker {
	public static final ConfigTracker INSTANCE = new ConfigTracker();

	private final Map<ModConfig.Type, List<ModConfig>> configs = new EnumMap<>(ModConfig.Type.class);

	private ConfigTracker() {
		for (ModConfig.Type t : ModConfig.Type.values()) {
			configs.put(t, new ArrayList<ModConfig>());
		}
	}

	void trackConfig(ModConfig config) {
		configs.get(config.getType()).add(config);
	}

	public List<ModConfig> getConfigs(ModConfig.Type type) {
		return configs.get(type);
	}

	/** Reads (or creates) each config file of this type in dir; values missing or out of range get their defaults. */
	public void loadConfigs(ModConfig.Type type, Path dir) {
		for (ModConfig c : configs.get(type)) {
			Path file = dir.resolve(c.getFileName());
			CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().autosave().writingMode(WritingMode.REPLACE).build();
			data.load();
			c.getSpec().correct(data);
			data.save();
			c.getSpec().setConfig(data);
		}
	}

	/** Saves each config file of this type and returns its values to an in-memory copy. */
	public void unloadConfigs(ModConfig.Type type, Path dir) {
		for (ModConfig c : configs.get(type)) {
			c.getSpec().save();
			c.getSpec().unload();
		}
	}
}
