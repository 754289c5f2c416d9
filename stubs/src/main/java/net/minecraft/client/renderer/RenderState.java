// Stand-in for Minecraft 1.16.5: RenderState (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer;

public class RenderState {
	public static class TransparencyState {
	}
}
