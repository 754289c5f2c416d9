// Stand-in for Minecraft 1.16.5: ChunkRenderDispatcher, compiles chunk sections for drawing (a section is a position here).
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.math.BlockPos;

public class ChunkRenderDispatcher {
	public class ChunkRender {
		private BlockPos position = BlockPos.field_177992_a;
		private boolean needsUpdate = true;

		/** getPosition */
		public BlockPos func_178568_j() {
			return this.position;
		}

		/** setPosition */
		public void func_189562_a(int x, int y, int z) {
			this.position = new BlockPos(x, y, z);
			this.needsUpdate = true;
		}

		/** setNeedsUpdate */
		public void func_178575_a(boolean immediate) {
			this.needsUpdate = true;
		}

		/** needsUpdate */
		public boolean func_178569_m() {
			return this.needsUpdate;
		}

		/** marks the section built */
		public void clearNeedsUpdate() {
			this.needsUpdate = false;
		}
	}
}
