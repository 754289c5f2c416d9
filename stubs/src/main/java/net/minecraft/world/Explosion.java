// Stand-in for Minecraft 1.16.5: Explosion (skeleton: members added as the mod needs them).
package net.minecraft.world;

public class Explosion {
	public static class Mode {
	}
}
