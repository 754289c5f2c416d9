// Stand-in for Minecraft 1.16.5: FireworkParticle (skeleton: members added as the mod needs them).
package net.minecraft.client.particle;

public class FireworkParticle {
	public static class SparkFactory {
	}
}
