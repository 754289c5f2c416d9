// Stand-in for Minecraft 1.16.5: InputMappings (skeleton: members added as the mod needs them).
package net.minecraft.client.util;

public class InputMappings {
	public static class Type {
	}
}
