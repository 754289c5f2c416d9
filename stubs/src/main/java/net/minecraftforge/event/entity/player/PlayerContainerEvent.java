// Stand-in for Minecraft Forge 1.16.5: PlayerContainerEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.player;

public class PlayerContainerEvent {
	public static class Close {
	}
}
