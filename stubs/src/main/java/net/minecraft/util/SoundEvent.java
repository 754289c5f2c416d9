// Stand-in for Minecraft 1.16.5: SoundEvent (a named sound; a Forge registry entry).
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
	private final ResourceLocation name;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}

	/** getName */
	public ResourceLocation func_187503_a() {
		return this.name;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + this.name + "]";
	}
}
