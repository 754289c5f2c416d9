// Stand-in for Minecraft 1.16.5: SingleBiomeProvider (skeleton: members added as the mod needs them).
package net.minecraft.world.biome.provider;

public class SingleBiomeProvider {
}
