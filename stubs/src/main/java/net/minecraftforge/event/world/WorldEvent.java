// Stand-in for Minecraft Forge 1.16.5: WorldEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.world;

public class WorldEvent {
	public static class Load {
	}
	public static class Unload {
	}
}
