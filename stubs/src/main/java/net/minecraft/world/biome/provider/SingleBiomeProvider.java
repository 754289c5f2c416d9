// Stand-in for Minecraft 1.16.5: SingleBiomeProvider (one biome everywhere).
package net.minecraft.world.biome.provider;

import java.util.Collections;

import net.minecraft.world.biome.Biome;

public class SingleBiomeProvider extends BiomeProvider {
	private final Biome biome;

	public SingleBiomeProvider(Biome biomeIn) {
		super(Collections.singletonList(biomeIn));
		this.biome = biomeIn;
	}

	@Override
	public Biome func_225526_b_(int x, int y, int z) {
		return this.biome;
	}
}
