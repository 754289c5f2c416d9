// Stand-in for Minecraft 1.16.5: PacketThreadUtil (skeleton: members added as the mod needs them).
package net.minecraft.network;

public class PacketThreadUtil {
}
