// Stand-in for Minecraft 1.16.5: PacketBuffer (skeleton: members added as the mod needs them).
package net.minecraft.network;

public class PacketBuffer {
}
