// Stand-in for Minecraft 1.16.5: ParticleType (a registered kind of particle; a Forge registry entry).
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
	private final boolean alwaysShow;
	private final IParticleData.IDeserializer<T> deserializer;

	public ParticleType(boolean alwaysShow, IParticleData.IDeserializer<T> deserializer) {
		this.alwaysShow = alwaysShow;
		this.deserializer = deserializer;
	}

	/** getDeserializer */
	public IParticleData.IDeserializer<T> func_197571_g() {
		return this.deserializer;
	}
}
