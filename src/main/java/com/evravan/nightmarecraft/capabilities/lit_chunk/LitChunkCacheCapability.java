/*
 * Holds a client-side entity-light value for each block and block corner of one chunk, and tracks
 * which of its 16 sections must be recomputed or redrawn. startTracking allocates the arrays and
 * flags every section; reLight fills one section from the entities' light sources and records it
 * in dirtyRenderChunkYs if anything changed, for callers to drain; reLightDone clears the
 * section's flag. Marked dirty blocks also keep needsReLight true until that section's next
 * reLight. stopTracking drops the arrays, after which reads return 0 and writes are ignored.
 */
package com.evravan.nightmarecraft.capabilities.lit_chunk;

import com.evravan.nightmarecraft.capabilities.light_source.ILightSourceCapability;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Entity light of one chunk, kept while the chunk is tracked: a light value per block and per
 * block corner (vertex), in the packed-light scale (level * 16, so 240 is full). Sections are
 * the 16-high render chunks, numbered by y >> 4.
 */
public class LitChunkCacheCapability implements ILitChunkCache {
	private static final int SECTIONS = 16;
	private static final int HEIGHT = SECTIONS * 16;
	/**
	 * 17 per side because a row of 16 blocks has 17 corners; vertically there are likewise HEIGHT
	 * + 1 layers.
	 */
	private static final int VERTEX_SIDE = 17;

	/**
	 * Volatile so isTracking and needsReLight, which read it without the lock, see the latest
	 * value.
	 */
	private volatile boolean tracking = false;
	private int chunkX;
	private int chunkZ;

	private short[] blockLight;
	private short[] vertexLight;

	private final Map<Integer, ChunkRenderDispatcher.ChunkRender> renderChunks = new ConcurrentHashMap<>();
	private final Set<Integer> dirtyRenderChunkYs = ConcurrentHashMap.newKeySet();
	private final Map<Integer, Set<BlockPos>> dirtyBlocks = new ConcurrentHashMap<>();
	private final Set<Integer> needsReLight = ConcurrentHashMap.newKeySet();

	@Override
	public synchronized void startTracking() {
		// Already tracking: keeps the current arrays rather than wiping light already computed.
		if (tracking) return;
		blockLight = new short[16 * 16 * HEIGHT];
		vertexLight = new short[VERTEX_SIDE * VERTEX_SIDE * (HEIGHT + 1)];
		// Every section starts out needing light, since the new arrays hold only zeros.
		for (int y = 0; y < SECTIONS; y++) needsReLight.add(y);
		tracking = true;
		EntityLightManager.addCache(this);
		EntityLightManager.expireOneCache();
	}

	@Override
	public synchronized void stopTracking() {
		tracking = false;
		blockLight = null;
		vertexLight = null;
		dirtyBlocks.clear();
		needsReLight.clear();
		dirtyRenderChunkYs.clear();
	}

	@Override
	public boolean isTracking() {
		return tracking;
	}

	@Override
	public boolean isInRange(ChunkPos chunkPos) {
		// Square range in chunks: with a radius of 2, chunk (5, 3) is in range of a cache at (3,
		// 1) but (6, 3) is not.
		return Math.abs(chunkPos.field_77276_a - chunkX) <= EntityLightManager.CHUNK_CACHE_RADIUS
				&& Math.abs(chunkPos.field_77275_b - chunkZ) <= EntityLightManager.CHUNK_CACHE_RADIUS;
	}

	@Override
	public void setRenderChunk(int y, ChunkRenderDispatcher.ChunkRender renderChunk) {
		if (renderChunk == null) renderChunks.remove(y);
		else renderChunks.put(y, renderChunk);
	}

	@Override
	public Set<Integer> getDirtyRenderChunkYs() {
		return dirtyRenderChunkYs;
	}

	@Override
	public ChunkRenderDispatcher.ChunkRender getRenderChunk(int y) {
		return renderChunks.get(y);
	}

	@Override
	public void setChunkPos(int x, int z) {
		this.chunkX = x;
		this.chunkZ = z;
	}

	@Override
	public int getX() {
		return chunkX;
	}

	@Override
	public int getZ() {
		return chunkZ;
	}

	private int blockIndex(int x, int y, int z) {
		int lx = x - (chunkX << 4);
		int lz = z - (chunkZ << 4);
		if (lx < 0 || lx > 15 || lz < 0 || lz > 15 || y < 0 || y >= HEIGHT) return -1;
		// Example: in chunk (1, 0), block (17, 70, 5) gives lx 1, lz 5 and index (70 << 8) | (5 <<
		// 4) | 1 = 18001; positions outside the chunk or the height give -1.
		return (y << 8) | (lz << 4) | lx;
	}

	private int vertexIndex(int x, int y, int z) {
		int lx = x - (chunkX << 4);
		int lz = z - (chunkZ << 4);
		// Unlike blockIndex, local x and z may reach 16 and y may reach HEIGHT, covering the far
		// corners shared with neighbouring blocks.
		if (lx < 0 || lx >= VERTEX_SIDE || lz < 0 || lz >= VERTEX_SIDE || y < 0 || y > HEIGHT) return -1;
		return (y * VERTEX_SIDE + lz) * VERTEX_SIDE + lx;
	}

	/**
	 * Vertex coordinates are whole numbers, so a double position is rounded to the nearest corner,
	 * e.g. 16.4 to 16.
	 */
	private static int round(double d) {
		return (int) Math.round(d);
	}

	@Override
	public void setBlockLight(int x, int y, int z, short light) {
		// Reads the field once so a concurrent stopTracking setting it to null cannot fall between
		// the null check and the write.
		short[] data = blockLight;
		int i = blockIndex(x, y, z);
		if (data != null && i >= 0) data[i] = light;
	}

	@Override
	public void setVertexLight(int x, int y, int z, short light) {
		short[] data = vertexLight;
		int i = vertexIndex(x, y, z);
		if (data != null && i >= 0) data[i] = light;
	}

	@Override
	public void setMCVertexLight(double x, double y, double z, short light) {
		setVertexLight(round(x), round(y), round(z), light);
	}

	@Override
	public short getBlockLight(int x, int y, int z) {
		short[] data = blockLight;
		int i = blockIndex(x, y, z);
		return data != null && i >= 0 ? data[i] : 0;
	}

	@Override
	public short getVertexLight(double x, double y, double z) {
		short[] data = vertexLight;
		int i = vertexIndex(round(x), round(y), round(z));
		return data != null && i >= 0 ? data[i] : 0;
	}

	@Override
	public Set<BlockPos> getDirtyBlocks(int y) {
		Set<BlockPos> set = dirtyBlocks.get(y);
		// Returns the live set, so later marks show up in it; a section with nothing marked gives
		// an empty set.
		return set == null ? Collections.<BlockPos>emptySet() : set;
	}

	@Override
	public boolean hasDirtyBlocks(int y) {
		Set<BlockPos> set = dirtyBlocks.get(y);
		return set != null && !set.isEmpty();
	}

	@Override
	public void markBlockDirty(BlockPos blockPos) {
		// Positions outside this chunk or height are ignored, so a caller may mark blocks without
		// first finding the right chunk.
		if (!tracking || blockIndex(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()) < 0) return;
		dirtyBlocks.computeIfAbsent(blockPos.func_177956_o() >> 4, k -> ConcurrentHashMap.newKeySet()).add(blockPos.func_185334_h());
	}

	@Override
	public boolean needsReLight(int y) {
		return tracking && (needsReLight.contains(y) || hasDirtyBlocks(y));
	}

	/**
	 * Recomputes every block and vertex value of section y from the light sources among the
	 * entities; a section whose values change is added to the dirty render chunk ys.
	 */
	@Override
	public void reLight(int y, List<Entity> entities, float partialTicks) {
		if (!tracking || y < 0 || y >= SECTIONS) return;
		List<ILightSourceCapability> sources = new java.util.ArrayList<>();
		for (Entity entity : entities) {
			if (entity == null || EntityLightManager.LIGHT_SOURCE_CAPABILITY == null) continue;
			ILightSourceCapability source = entity.getCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY, null).orElse(null);
			if (source != null && !source.isDestroyed() && source.getLightLevel() > 0) sources.add(source);
		}
		boolean changed = false;
		int baseX = chunkX << 4;
		int baseZ = chunkZ << 4;
		int baseY = y << 4;
		for (int ly = 0; ly < 16; ly++)
			for (int lz = 0; lz < 16; lz++)
				for (int lx = 0; lx < 16; lx++) {
					int x = baseX + lx, by = baseY + ly, z = baseZ + lz;
					// Each block is sampled at its centre; vertices below are sampled at
					// whole-number corners.
					short value = lightAt(sources, new Vector3d(x + 0.5D, by + 0.5D, z + 0.5D), partialTicks);
					if (getBlockLight(x, by, z) != value) {
						setBlockLight(x, by, z, value);
						changed = true;
					}
				}
		// 17 vertex layers: the top one shares its corners with the section above, so both
		// sections write it.
		for (int ly = 0; ly <= 16; ly++)
			for (int lz = 0; lz < VERTEX_SIDE; lz++)
				for (int lx = 0; lx < VERTEX_SIDE; lx++) {
					int x = baseX + lx, vy = baseY + ly, z = baseZ + lz;
					short value = lightAt(sources, new Vector3d(x, vy, z), partialTicks);
					if (getVertexLight(x, vy, z) != value) {
						setVertexLight(x, vy, z, value);
						changed = true;
					}
				}
		// Only the dirty blocks are cleared; the needsReLight flag stays until reLightDone.
		Set<BlockPos> dirty = dirtyBlocks.get(y);
		if (dirty != null) dirty.clear();
		if (changed) dirtyRenderChunkYs.add(y);
	}

	private static short lightAt(List<ILightSourceCapability> sources, Vector3d point, float partialTicks) {
		float best = 0;
		for (ILightSourceCapability source : sources) {
			best = Math.max(best, source.getLightAt(point, partialTicks));
		}
		// The strongest source wins rather than a sum; e.g. a best of 11.6 rounds to 12 and is
		// stored as 192.
		return (short) (Math.min(15, Math.round(best)) << 4);
	}

	@Override
	public void reLightDone(int y) {
		needsReLight.remove(y);
	}
}
