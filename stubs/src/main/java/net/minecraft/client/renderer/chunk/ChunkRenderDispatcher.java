// Stand-in for Minecraft 1.16.5: ChunkRenderDispatcher (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.chunk;

public class ChunkRenderDispatcher {
	public static class ChunkRender {
	}
}
