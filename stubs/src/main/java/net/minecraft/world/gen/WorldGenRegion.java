// Stand-in for Minecraft 1.16.5: WorldGenRegion (skeleton: members added as the mod needs them).
package net.minecraft.world.gen;

public class WorldGenRegion {
}
