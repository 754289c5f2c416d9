// Stand-in for Minecraft 1.16.5: Tessellator, the shared buffer builder; draw() ends its batch.
package net.minecraft.client.renderer;

public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator(2097152);
	private final BufferBuilder buffer;

	public Tessellator(int bufferSize) {
		this.buffer = new BufferBuilder(bufferSize);
	}

	/** getInstance */
	public static Tessellator func_178181_a() {
		return INSTANCE;
	}

	/** draw */
	public void func_78381_a() {
		this.buffer.func_178977_d();
		WorldVertexBufferUploader.func_181679_a(this.buffer);
	}

	/** getBuffer */
	public BufferBuilder func_178180_c() {
		return this.buffer;
	}
}
