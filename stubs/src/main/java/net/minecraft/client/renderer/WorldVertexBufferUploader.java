// Stand-in for Minecraft 1.16.5: WorldVertexBufferUploader, "uploads" a finished buffer (counts the draws).
package net.minecraft.client.renderer;

public class WorldVertexBufferUploader {
	private static int draws;

	/** draw */
	public static void func_181679_a(BufferBuilder bufferBuilderIn) {
		draws++;
	}

	public static int getDrawCount() {
		return draws;
	}
}
