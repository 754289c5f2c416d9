// Stand-in for Minecraft Forge 1.16.5: BiomeGenerationSettingsBuilder (skeleton: members added as the mod needs them).
package net.minecraftforge.common.world;

public class BiomeGenerationSettingsBuilder {
}
