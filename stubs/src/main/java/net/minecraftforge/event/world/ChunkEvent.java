// Stand-in for Minecraft Forge 1.16.5: ChunkEvent, fired when a chunk loads or unloads.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraft.world.chunk.IChunk;

/**
 * Holds one chunk and its world; Load and Unload add nothing more.
 */
public class ChunkEvent extends WorldEvent {
	private final IChunk chunk;

	public ChunkEvent(IChunk chunk, IWorld world) {
		super(world);
		this.chunk = chunk;
	}

	public IChunk getChunk() {
		return chunk;
	}

	public static class Load extends ChunkEvent {
		public Load(IChunk chunk, IWorld world) {
			super(chunk, world);
		}
	}

	public static class Unload extends ChunkEvent {
		public Unload(IChunk chunk, IWorld world) {
			super(chunk, world);
		}
	}
}
