// Stand-in for Minecraft 1.16.5: ChunkGenerator (skeleton: members added as the mod needs them).
package net.minecraft.world.gen;

public class ChunkGenerator {
}
