// Stand-in for Minecraft Forge 1.16.5: EntityTeleportEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.living;

public class EntityTeleportEvent {
	public static class TeleportCommand {
	}
}
