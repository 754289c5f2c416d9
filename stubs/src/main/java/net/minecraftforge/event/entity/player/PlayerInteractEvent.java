// Stand-in for Minecraft Forge 1.16.5: PlayerInteractEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent {
	public static class EntityInteract {
	}
	public static class EntityInteractSpecific {
	}
	public static class LeftClickBlock {
	}
	public static class RightClickBlock {
	}
	public static class RightClickItem {
	}
}
