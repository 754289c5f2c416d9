// Stand-in for Minecraft 1.16.5: ChunkSection (skeleton: members added as the mod needs them).
package net.minecraft.world.chunk;

public class ChunkSection {
}
