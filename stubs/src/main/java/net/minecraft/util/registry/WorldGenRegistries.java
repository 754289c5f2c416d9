// Stand-in for Minecraft 1.16.5: WorldGenRegistries (skeleton: members added as the mod needs them).
package net.minecraft.util.registry;

public class WorldGenRegistries {
}
