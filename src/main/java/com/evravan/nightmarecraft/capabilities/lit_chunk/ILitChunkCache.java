/*
 * Declares a store of render chunks keyed by an int y, the chunk's x and z, short block and vertex
 * light values, per-y sets of dirty block positions, and a re-light step per y that takes entities
 * and partial ticks.
 */
package com.evravan.nightmarecraft.capabilities.lit_chunk;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;

public interface ILitChunkCache {
	void startTracking();
	void stopTracking();
	boolean isTracking();
	boolean isInRange(ChunkPos chunkPos);
	
	void setRenderChunk(int y, ChunkRenderDispatcher.ChunkRender renderChunk);
	Set<Integer> getDirtyRenderChunkYs();
	ChunkRenderDispatcher.ChunkRender getRenderChunk(int y);
	
	void setChunkPos(int x, int z);
	int getX();
	int getZ();
	
	void setBlockLight(int x, int y, int z, short light);
	void setVertexLight(int x, int y, int z, short light);
	void setMCVertexLight(double x, double y, double z, short light);
	short getBlockLight(int x, int y, int z);
	short getVertexLight(double x, double y, double z);
	
	Set<BlockPos> getDirtyBlocks(int y);
	boolean hasDirtyBlocks(int y);
    void markBlockDirty(BlockPos blockPos);
    
    /**
     * needsReLight, reLight and reLightDone take the same y that keys getDirtyBlocks and
     * getRenderChunk.
     */
    boolean needsReLight(int y);
    void reLight(int y, List<Entity> entities, float partialTicks);
    void reLightDone(int y);
}
