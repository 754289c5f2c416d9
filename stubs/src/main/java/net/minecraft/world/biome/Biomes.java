// Stand-in for Minecraft 1.16.5: Biomes (skeleton: members added as the mod needs them).
package net.minecraft.world.biome;

public class Biomes {
}
