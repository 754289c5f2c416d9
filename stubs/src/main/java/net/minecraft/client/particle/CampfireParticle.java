// Stand-in for Minecraft 1.16.5: CampfireParticle (skeleton: members added as the mod needs them).
package net.minecraft.client.particle;

public class CampfireParticle {
	public static class SignalSmokeFactory {
	}
}
