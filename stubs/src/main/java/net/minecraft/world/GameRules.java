// Stand-in for Minecraft 1.16.5: GameRules (skeleton: members added as the mod needs them).
package net.minecraft.world;

public class GameRules {
	public static class BooleanValue {
	}
	public static class Category {
	}
	public static class RuleKey<T> {
	}
	public static class RuleType<T> {
	}
}
