// Stand-in for Minecraft 1.16.5: SUpdateBossInfoPacket (skeleton: members added as the mod needs them).
package net.minecraft.network.play.server;

public class SUpdateBossInfoPacket {
	public static class Operation {
	}
}
