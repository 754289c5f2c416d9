// Stand-in for Minecraft Forge 1.16.5: ForgeConfigSpec (skeleton: members added as the mod needs them).
package net.minecraftforge.common;

public class ForgeConfigSpec {
	public static class BooleanValue {
	}
	public static interface Builder<T, U> {
	}
	public static class ConfigValue<T> {
	}
	public static class DoubleValue {
	}
	public static class IntValue {
	}
}
