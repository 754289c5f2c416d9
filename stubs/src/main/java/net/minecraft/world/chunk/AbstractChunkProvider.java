// Stand-in for Minecraft 1.16.5: AbstractChunkProvider (skeleton: members added as the mod needs them).
package net.minecraft.world.chunk;

public class AbstractChunkProvider {
}
