// Stand-in for Minecraft Forge 1.16.5: TextureStitchEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class TextureStitchEvent {
	public static class Pre<T, U> {
	}
}
