// Stand-in for Minecraft Forge 1.16.5: EntityEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity;

public class EntityEvent {
	public static class EnteringChunk {
	}
	public static class Size {
	}
}
