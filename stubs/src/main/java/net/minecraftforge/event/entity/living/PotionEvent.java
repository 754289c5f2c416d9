// Stand-in for Minecraft Forge 1.16.5: PotionEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.living;

public class PotionEvent {
	public static class PotionApplicableEvent {
	}
	public static class PotionExpiryEvent {
	}
}
