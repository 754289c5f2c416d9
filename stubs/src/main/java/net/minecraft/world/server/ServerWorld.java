// Stand-in for Minecraft 1.16.5: ServerWorld (skeleton: members added as the mod needs them).
package net.minecraft.world.server;

public class ServerWorld {
}
