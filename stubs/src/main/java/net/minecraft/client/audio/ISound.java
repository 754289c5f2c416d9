// Stand-in for Minecraft 1.16.5: ISound (skeleton: members added as the mod needs them).
package net.minecraft.client.audio;

public class ISound {
	public static class AttenuationType {
	}
}
