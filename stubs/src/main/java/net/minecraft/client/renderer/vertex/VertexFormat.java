// Stand-in for Minecraft 1.16.5: VertexFormat, a named vertex layout (its size in bytes).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
	private final String name;
	private final int size;

	public VertexFormat(String name, int size) {
		this.name = name;
		this.size = size;
	}

	/** getSize */
	public int func_177338_f() {
		return size;
	}

	@Override
	public String toString() {
		return name;
	}
}
