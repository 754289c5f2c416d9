// Stand-in for Minecraft Forge 1.16.5: RenderLivingEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class RenderLivingEvent {
	public static class Post<T, U> {
	}
	public static class Pre<T, U> {
	}
}
