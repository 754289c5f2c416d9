// Stand-in for Minecraft Forge 1.16.5: LivingEntityUseItemEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent {
	public static class Finish {
	}
}
