// Stand-in for Minecraft Forge 1.16.5: Tags (skeleton: members added as the mod needs them).
package net.minecraftforge.common;

public class Tags {
	public static class Items {
	}
}
