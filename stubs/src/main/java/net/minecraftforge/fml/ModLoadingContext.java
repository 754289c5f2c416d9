// Stand-in for Minecraft Forge 1.16.5: ModLoadingContext, the mod being loaded now (configs, extension points, namespace).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	/**
	 * Shared by all threads; Forge keeps one context per thread, so there an active mod set on one
	 * thread stays unseen on others.
	 */
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private ModContainer active;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public ModContainer getActiveContainer() {
		return active;
	}

	public void setActiveContainer(ModContainer container) {
		this.active = container;
	}

	/** The active mod's id, or "minecraft" when no mod is loading. */
	public String getActiveNamespace() {
		return active == null ? "minecraft" : active.getNamespace();
	}

	public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
		requireActive().registerExtensionPoint(point, extension);
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		requireActive().addConfig(new ModConfig(type, spec, active));
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		requireActive().addConfig(new ModConfig(type, spec, active, fileName));
	}

	private ModContainer requireActive() {
		if (active == null) {
			throw new IllegalStateException("No mod is loading (ModLoader.constructMod sets the active mod)");
		}
		return active;
	}
}
