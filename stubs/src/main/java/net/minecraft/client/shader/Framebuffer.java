// Stand-in for Minecraft 1.16.5: Framebuffer, a render target of a given size (no GL).
package net.minecraft.client.shader;

public class Framebuffer {
	/** framebufferTextureWidth */
	public int field_147622_a;
	/** framebufferTextureHeight */
	public int field_147620_b;
	/** framebufferWidth */
	public int field_147621_c;
	/** framebufferHeight */
	public int field_147618_d;
	/** useDepth */
	public final boolean field_147619_e;
	private boolean bound;

	public Framebuffer(int width, int height, boolean useDepthIn, boolean onMac) {
		this.field_147619_e = useDepthIn;
		this.func_216491_a(width, height, onMac);
	}

	/** resize */
	public void func_216491_a(int width, int height, boolean onMac) {
		this.field_147622_a = width;
		this.field_147620_b = height;
		this.field_147621_c = width;
		this.field_147618_d = height;
	}

	/** bindFramebuffer */
	public void func_147610_a(boolean setViewport) {
		this.bound = true;
	}

	/** unbindFramebuffer */
	public void func_147609_e() {
		this.bound = false;
	}

	/** framebufferRender */
	public void func_147615_c(int width, int height) {
	}

	public boolean isBound() {
		return bound;
	}
}
