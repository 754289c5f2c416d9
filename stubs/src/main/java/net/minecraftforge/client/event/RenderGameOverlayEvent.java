// Stand-in for Minecraft Forge 1.16.5: RenderGameOverlayEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
	public static class BossInfo {
	}
	public static class ElementType {
	}
	public static class Post<T, U> {
	}
	public static class Pre<T, U> {
	}
	public static class Text {
	}
}
