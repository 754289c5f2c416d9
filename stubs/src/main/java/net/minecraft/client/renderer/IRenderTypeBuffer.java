// Stand-in for Minecraft 1.16.5: IRenderTypeBuffer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer;

public class IRenderTypeBuffer {
	public static class Impl {
	}
}
