// Stand-in for Minecraft 1.16.5: PlayerEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.player;

public class PlayerEntity {
	public static class SleepResult {
	}
}
