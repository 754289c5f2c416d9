// Stand-in for Minecraft 1.16.5: MinecraftServer (skeleton: members added as the mod needs them).
package net.minecraft.server;

public class MinecraftServer {
}
