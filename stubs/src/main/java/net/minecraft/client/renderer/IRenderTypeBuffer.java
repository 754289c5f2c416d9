// Stand-in for Minecraft 1.16.5: IRenderTypeBuffer, hands out a vertex builder per render type.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

/**
 * Vanilla falls back to the shared buffer and finishes the last unfixed type on a switch; this
 * stub gives each unfixed type its own new builder and keeps all open until a finish call.
 */
public interface IRenderTypeBuffer {
	/** getImpl */
	static Impl func_228455_a_(BufferBuilder builder) {
		return func_228456_a_(new HashMap<>(), builder);
	}

	/** getImpl with fixed buffers */
	static Impl func_228456_a_(Map<RenderType, BufferBuilder> fixedBuffers, BufferBuilder builder) {
		return new Impl(builder, fixedBuffers);
	}

	IVertexBuilder getBuffer(RenderType type);

	class Impl implements IRenderTypeBuffer {
		/** buffer */
		protected final BufferBuilder field_228457_a_;
		/** fixedBuffers */
		protected final Map<RenderType, BufferBuilder> field_228458_b_;
		private final Map<RenderType, BufferBuilder> started = new LinkedHashMap<>();
		private int finishedBatches;

		protected Impl(BufferBuilder bufferIn, Map<RenderType, BufferBuilder> fixedBuffersIn) {
			this.field_228457_a_ = bufferIn;
			this.field_228458_b_ = fixedBuffersIn;
		}

		@Override
		public IVertexBuilder getBuffer(RenderType type) {
			BufferBuilder builder = started.get(type);
			if (builder == null) {
				builder = field_228458_b_.getOrDefault(type, new BufferBuilder(256));
				if (!builder.isDrawing()) {
					builder.func_181668_a(type.func_228664_q_(), type.func_228663_p_());
				}
				started.put(type, builder);
			}
			return builder;
		}

		/** finish: ends every started batch */
		public void func_228461_a_() {
			for (RenderType type : new java.util.ArrayList<>(started.keySet())) {
				this.func_228462_a_(type);
			}
		}

		/** finish(type) */
		public void func_228462_a_(RenderType type) {
			BufferBuilder builder = started.remove(type);
			if (builder != null) {
				type.func_228547_a_();
				builder.func_178977_d();
				WorldVertexBufferUploader.func_181679_a(builder);
				type.func_228549_b_();
				finishedBatches++;
			}
		}

		public int getFinishedBatches() {
			return finishedBatches;
		}
	}
}
