// Stand-in for Minecraft Forge 1.16.5: GuiScreenEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class GuiScreenEvent {
	public static class DrawScreenEvent {
		public static class Post<T, U> {
		}
	}
	public static class InitGuiEvent {
		public static class Post<T, U> {
		}
	}
	public static class MouseClickedEvent {
		public static class Pre<T, U> {
		}
	}
}
