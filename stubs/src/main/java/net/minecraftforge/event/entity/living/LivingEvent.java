// Stand-in for Minecraft Forge 1.16.5: LivingEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.living;

public class LivingEvent {
	public static class LivingJumpEvent {
	}
	public static class LivingUpdateEvent {
	}
}
