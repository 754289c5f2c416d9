// Stand-in for Minecraft 1.16.5: IChunkStatusListener (told about chunk loading progress).
package net.minecraft.world.chunk.listener;

import javax.annotation.Nullable;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.ChunkStatus;

public interface IChunkStatusListener {
	void func_219509_a(ChunkPos center);

	void func_219508_a(ChunkPos chunkPosition, @Nullable ChunkStatus newStatus);

	void func_219510_b();
}
