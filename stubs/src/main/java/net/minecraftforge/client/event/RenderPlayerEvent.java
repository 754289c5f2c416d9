// Stand-in for Minecraft Forge 1.16.5: RenderPlayerEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class RenderPlayerEvent {
	public static class Pre<T, U> {
	}
}
