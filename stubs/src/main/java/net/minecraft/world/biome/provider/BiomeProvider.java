// Stand-in for Minecraft 1.16.5: BiomeProvider (which biome is where).
package net.minecraft.world.biome.provider;

import java.util.List;

import net.minecraft.world.biome.Biome;

public abstract class BiomeProvider {
	protected final List<Biome> field_235317_d_;

	protected BiomeProvider(List<Biome> biomes) {
		this.field_235317_d_ = biomes;
	}

	public List<Biome> func_235203_c_() {
		return this.field_235317_d_;
	}

	public abstract Biome func_225526_b_(int x, int y, int z);
}
