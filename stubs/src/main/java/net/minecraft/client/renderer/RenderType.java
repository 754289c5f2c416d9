// Stand-in for Minecraft 1.16.5: RenderType (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer;

public class RenderType {
	public static class State {
	}
	public static class Type {
	}
}
