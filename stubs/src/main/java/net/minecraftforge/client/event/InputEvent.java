// Stand-in for Minecraft Forge 1.16.5: InputEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class InputEvent {
	public static class ClickInputEvent {
	}
	public static class KeyInputEvent {
	}
	public static class MouseInputEvent {
	}
	public static class MouseScrollEvent {
	}
}
