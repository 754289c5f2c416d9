// Stand-in for Minecraft Forge 1.16.5: ForgeMod (skeleton: members added as the mod needs them).
package net.minecraftforge.common;

public class ForgeMod {
	public static class ENTITY_GRAVITY {
	}
	public static class SWIM_SPEED {
	}
}
