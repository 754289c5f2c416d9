// Stand-in for Minecraft 1.16.5: DimensionStructuresSettings (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.settings;

public class DimensionStructuresSettings {
}
