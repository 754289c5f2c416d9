// Stand-in for Minecraft 1.16.5: MainWindow, the game window's sizes (no real window).
package net.minecraft.client;

/**
 * Keeps only a framebuffer size and a GUI scale, with scaled sizes rounding up. Unlike Minecraft's
 * window, the handle is always 0 and `flipFrame` swaps no buffers.
 */
public class MainWindow {
	private int framebufferWidth;
	private int framebufferHeight;
	private double guiScaleFactor = 1.0D;
	private String renderPhase = "";

	public MainWindow(int width, int height) {
		this.framebufferWidth = width;
		this.framebufferHeight = height;
	}

	/** getScaledWidth */
	public int func_198107_o() {
		return (int) Math.ceil(framebufferWidth / guiScaleFactor);
	}

	/** getScaledHeight */
	public int func_198087_p() {
		return (int) Math.ceil(framebufferHeight / guiScaleFactor);
	}

	/** getFramebufferWidth */
	public int func_198109_k() {
		return framebufferWidth;
	}

	/** getFramebufferHeight */
	public int func_198091_l() {
		return framebufferHeight;
	}

	/** getWidth */
	public int func_198105_m() {
		return framebufferWidth;
	}

	/** getHeight */
	public int func_198083_n() {
		return framebufferHeight;
	}

	/** getHandle */
	public long func_198092_i() {
		return 0L;
	}

	/** getGuiScaleFactor */
	public double func_198100_s() {
		return guiScaleFactor;
	}

	/** setGuiScale */
	public void func_216525_a(double scale) {
		this.guiScaleFactor = scale;
	}

	/** setRenderPhase */
	public void func_227799_a_(String phase) {
		this.renderPhase = phase;
	}

	public String getRenderPhase() {
		return renderPhase;
	}

	/** flipFrame */
	public void func_227802_e_() {
	}

	public void setSize(int width, int height) {
		this.framebufferWidth = width;
		this.framebufferHeight = height;
	}
}
