// Stand-in for Minecraft 1.16.5: SChangeGameStatePacket (skeleton: members added as the mod needs them).
package net.minecraft.network.play.server;

public class SChangeGameStatePacket {
}
