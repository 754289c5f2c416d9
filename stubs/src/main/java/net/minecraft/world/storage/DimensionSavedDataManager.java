// Stand-in for Minecraft 1.16.5: DimensionSavedDataManager (a dimension's saved data by name: read from the world's data folder when a file is there, kept in memory, written back when the world saves).
package net.minecraft.world.storage;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

/**
 * With no folder, nothing is read or written; the game's manager always has one.
 */
public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> savedDatum = new LinkedHashMap<String, WorldSavedData>();
	@Nullable
	private final File folder;

	public DimensionSavedDataManager(@Nullable File folder) {
		this.folder = folder;
	}

	public DimensionSavedDataManager() {
		this(null);
	}

	private File getDataFile(String name) {
		return new File(this.folder, name + ".dat");
	}

	public <T extends WorldSavedData> T func_215752_a(Supplier<T> defaultSupplier, String name) {
		T data = this.func_215753_b(defaultSupplier, name);
		if (data != null) return data;
		T created = defaultSupplier.get();
		this.func_215757_a(created);
		return created;
	}

	public <T extends WorldSavedData> T getOrCreate(Supplier<T> defaultSupplier, String name) {
		return func_215752_a(defaultSupplier, name);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215753_b(Supplier<T> defaultSupplier, String name) {
		WorldSavedData data = this.savedDatum.get(name);
		if (data == null && !this.savedDatum.containsKey(name)) {
			data = this.loadSavedData(defaultSupplier, name);
			this.savedDatum.put(name, data);
		}
		return (T) data;
	}

	@Nullable
	private <T extends WorldSavedData> T loadSavedData(Supplier<T> supplier, String name) {
		if (this.folder == null) return null;
		File file = this.getDataFile(name);
		if (!file.exists()) return null;
		try {
			// Reads the file directly, with no DataFixer upgrade of old data as the game does.
			CompoundNBT root = CompressedStreamTools.func_244263_a(file);
			T data = supplier.get();
			data.func_76184_a(root.func_74775_l("data"));
			return data;
		} catch (Exception e) {
			org.apache.logging.log4j.LogManager.getLogger().error("Error loading saved data: {}", name, e);
			return null;
		}
	}

	public void func_215757_a(WorldSavedData data) {
		this.savedDatum.put(data.func_195925_e(), data);
	}

	public void set(WorldSavedData data) {
		func_215757_a(data);
	}

	public void func_212775_b() {
		if (this.folder == null) return;
		this.folder.mkdirs();
		for (WorldSavedData data : this.savedDatum.values()) {
			if (data != null) data.func_215158_a(this.getDataFile(data.func_195925_e()));
		}
	}

	public void save() {
		func_212775_b();
	}
}
