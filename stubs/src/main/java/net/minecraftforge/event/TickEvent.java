// Stand-in for Minecraft Forge 1.16.5: TickEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event;

public class TickEvent {
	public static class ClientTickEvent {
	}
	public static class Phase {
	}
	public static class PlayerTickEvent {
	}
	public static class RenderTickEvent {
	}
	public static class WorldTickEvent {
	}
}
