// Stand-in for Minecraft Forge 1.16.5: PlayerEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
	public static class BreakSpeed {
	}
	public static class Clone {
	}
	public static class PlayerChangedDimensionEvent {
	}
	public static class PlayerLoggedInEvent {
	}
	public static class PlayerLoggedOutEvent {
	}
	public static class PlayerRespawnEvent {
	}
}
