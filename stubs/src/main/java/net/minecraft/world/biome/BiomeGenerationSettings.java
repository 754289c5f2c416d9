// Stand-in for Minecraft 1.16.5: BiomeGenerationSettings (skeleton: members added as the mod needs them).
package net.minecraft.world.biome;

public class BiomeGenerationSettings {
	public static interface Builder<T, U> {
	}
}
