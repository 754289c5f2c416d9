// Stand-in for Minecraft 1.16.5: ChunkManager (skeleton: members added as the mod needs them).
package net.minecraft.world.server;

public class ChunkManager {
}
