// Stand-in for Minecraft 1.16.5: RenderTypeBuffers, the client's shared buffer sources.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
	/**
	 * Minecraft's main source also has fixed per-type builders; this stub has none.
	 */
	private final IRenderTypeBuffer.Impl bufferSource = IRenderTypeBuffer.func_228455_a_(new BufferBuilder(256));
	private final IRenderTypeBuffer.Impl crumblingBufferSource = IRenderTypeBuffer.func_228455_a_(new BufferBuilder(256));
	private final OutlineLayerBuffer outlineBufferSource = new OutlineLayerBuffer(bufferSource);

	/** getBufferSource */
	public IRenderTypeBuffer.Impl func_228487_b_() {
		return bufferSource;
	}

	/** getCrumblingBufferSource */
	public IRenderTypeBuffer.Impl func_228489_c_() {
		return crumblingBufferSource;
	}

	/** getOutlineBufferSource */
	public OutlineLayerBuffer func_228490_d_() {
		return outlineBufferSource;
	}
}
