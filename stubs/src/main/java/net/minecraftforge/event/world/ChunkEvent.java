// Stand-in for Minecraft Forge 1.16.5: ChunkEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.world;

public class ChunkEvent {
	public static class Load {
	}
}
