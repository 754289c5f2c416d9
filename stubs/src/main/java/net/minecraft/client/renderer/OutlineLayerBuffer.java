// Stand-in for Minecraft 1.16.5: OutlineLayerBuffer, the buffer source for glowing outlines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public class OutlineLayerBuffer implements IRenderTypeBuffer {
	private final IRenderTypeBuffer.Impl buffer;
	private int red = 255;
	private int green = 255;
	private int blue = 255;
	private int alpha = 255;

	public OutlineLayerBuffer(IRenderTypeBuffer.Impl bufferIn) {
		this.buffer = bufferIn;
	}

	@Override
	public IVertexBuilder getBuffer(RenderType type) {
		// Vanilla adds an outline in the set colour; this stub never does.
		return buffer.getBuffer(type);
	}

	/** setColor */
	public void func_228472_a_(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/** finish */
	public void func_228471_a_() {
		buffer.func_228461_a_();
	}
}
