// Stand-in for Minecraft 1.16.5: Texture, a texture object with a GL id (no GL here).
package net.minecraft.client.renderer.texture;

public abstract class Texture {
	private static int nextId = 1;
	private final int glTextureId = nextId++;

	/** getGlTextureId */
	public int func_110552_b() {
		return glTextureId;
	}
}
