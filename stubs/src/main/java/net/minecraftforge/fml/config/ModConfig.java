// Stand-in for Minecraft Forge 1.16.5: ModConfig, one config file of a mod (type, spec, file name), loaded by ConfigTracker.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;
	private final ModContainer container;

	public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
		this.type = type;
		this.spec = spec;
		this.fileName = fileName;
		this.container = container;
		ConfigTracker.INSTANCE.trackConfig(this);
	}

	public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
		this(type, spec, container, String.format(Locale.ROOT, "%s-%s.toml", container.getModId(), type.extension()));
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getModId() {
		return container.getModId();
	}

	public void save() {
		spec.save();
	}
}
