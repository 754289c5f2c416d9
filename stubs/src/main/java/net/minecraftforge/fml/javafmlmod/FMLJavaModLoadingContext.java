// Stand-in for Minecraft Forge 1.16.5: FMLJavaModLoadingContext, gives the loading mod its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
	private final ModContainer container;

	private FMLJavaModLoadingContext(ModContainer container) {
		this.container = container;
	}

	public static FMLJavaModLoadingContext get() {
		ModContainer c = ModLoadingContext.get().getActiveContainer();
		// Throws when no mod is active; Forge just returns the loading context's extension.
		if (c == null) {
			throw new IllegalStateException("No mod is loading (ModLoader.constructMod sets the active mod)");
		}
		return new FMLJavaModLoadingContext(c);
	}

	public IEventBus getModEventBus() {
		return container.getEventBus();
	}
}
