// Stand-in for Minecraft 1.16.5: IOWorker (skeleton: members added as the mod needs them).
package net.minecraft.world.chunk.storage;

public class IOWorker {
}
