// Stand-in for Minecraft Forge 1.16.5: FMLClientSetupEvent, the mod-bus setup stage of the physical client.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;

public class FMLClientSetupEvent extends ModLifecycleEvent {
	private final Supplier<Minecraft> minecraftSupplier;

	public FMLClientSetupEvent(Supplier<Minecraft> minecraftSupplier) {
		this.minecraftSupplier = minecraftSupplier;
	}

	public Supplier<Minecraft> getMinecraftSupplier() {
		return minecraftSupplier;
	}
}
