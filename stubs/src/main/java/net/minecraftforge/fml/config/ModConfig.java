// Stand-in for Minecraft Forge 1.16.5: ModConfig (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.config;

public class ModConfig {
	public static class Type {
	}
}
